/*
 * Binds a native ad into a splash layout with a countdown ring around a close button.
 * setNativeDate looks up the ring, close and background views, sizes the ring, and builds a
 * 3-second animator that fills the ring and clicks the close button when it ends. It then passes
 * the data to the superclass and reveals the layout. The image listener from initViews paints a
 * blurred copy of the ad bitmap into the background view, which startAnimation shows only on
 * screens taller than 16:9.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdBinder{
    private CircleProgressView2 progressView;
    private View closeButton;
    /**
     * Created in setNativeDate and nulled by cancelAnimation, so startAnimation only runs the
     * countdown between those two calls.
     */
    private ValueAnimator animator;
    /**
     * Assigned in setNativeDate; the image listener and startAnimation both write to it.
     */
    private ImageView backgroundImage;

    public SplashAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public void initViews() {
        ImageLoaderView imageListener = new ImageLoaderView(getBannerContainer()){
            @Override
            public void fitBitmapToView(Bitmap bitmap, ImageView imageView) {
                super.fitBitmapToView(bitmap, imageView);
                // A null result means the blur failed, so the background is hidden instead of
                // showing an empty or unblurred image.
                Bitmap blurBitmap = blurBitmap(imageView.getContext(),bitmap);
                if (blurBitmap != null) {
                    SplashAdView.this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.this.backgroundImage.setImageBitmap(blurBitmap);
                }else{
                    ViewUtils2.hide(SplashAdView.this.backgroundImage);
                }
            }
        };
        imageListener.setImageStyle(1);
        setListener(imageListener);
    }

    public void startAnimation() {
        if (rootView != null) {
            // For example, 2340/1080 ≈ 2.17 exceeds 16/9 ≈ 1.78 and shows the background, while
            // 1920/1080 equals 16/9 exactly and hides it. A zero width gives Infinity, which shows
            // it, and a zero height and width give NaN, which hides it.
            float ratio = rootView.getMeasuredHeight() *1.0f / rootView.getMeasuredWidth();
            if (ratio > 16f / 9f) {
                ViewUtils2.show(backgroundImage);
            } else {
                ViewUtils2.hide(backgroundImage);
            }
        }
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.default_btn);
    }

    public void cancelAnimation() {
        if (animator != null) {
            // Listeners are removed before cancel() so the end callback cannot fire and trigger
            // the close click.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator =null;
        }
    }

    @Override
    @NonNull
    public View getClickView(){
        // The same view that showSplashLayout makes visible.
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    public void showSplashLayout() {

        final View adBannerView = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers startAnimation until after the visibility change is processed, giving the
        // layout pass a chance to set the measured sizes the ratio check reads.
        adBannerView.post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    @Override
    public View getCloseButtonView() {
        return closeButton;
    }

    /**
     * Only the application context of the first argument is used. Returns a blurred ARGB_8888 copy
     * the size of the input with an overlay colour drawn on top, or null if any step throws.
     */
    public Bitmap blurBitmap(Context imageView, Bitmap image) {
        Bitmap outputBitmap = null;
        RenderScript rs = null;
        try {
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(imageView.getApplicationContext());
            Allocation allocationInput = Allocation.createFromBitmap(rs, image);
            Allocation allocationOutput = Allocation.createFromBitmap(rs, outputBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //范围在0f-25f之间
            scriptIntrinsicBlur.setRadius(5);
            scriptIntrinsicBlur.setInput(allocationInput);
            scriptIntrinsicBlur.forEach(allocationOutput);
            allocationOutput.copyTo(outputBitmap);

            Canvas canvas = new Canvas(outputBitmap);
            int overlayColor = Color.parseColor(lll11li.li1llI1ll(new byte[]{}, new byte[]{})); //把此颜色调深/浅即可调节出不同的深浅模糊效果
            canvas.drawColor(overlayColor);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both the normal and the null-return paths, so the RenderScript context is
            // released either way.
            if (rs != null) {
                rs.destroy();
            }
        }
        return outputBitmap;

    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdData<?> dto) {
        // These lookups must run before the animator starts, because its listeners use
        // progressView and closeButton.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context,R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressWidth);
        final ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the ring width keeps the button inside the stroke; for example, a 6 px width
            // gives a 3 px margin, and 5 px gives 2 after truncation.
            int margin = (int) (progressWidth / 2f);
            ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(margin,margin,margin,margin);
            closeButton.setLayoutParams(layoutParams);
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The animated fraction goes from 0 to 1 over the duration, so the ring fills in
                // step with the countdown.
                progressView.updateProcess(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Simulates a user tap when the countdown runs out, so whatever click handling the
                // close button has also runs on timeout.
                closeButton.performClick();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        // 3 seconds is 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(dto);
        // The animator is handed to the ring only after super.setNativeDate has run with the data.
        progressView.setAnimator(animator);
        showSplashLayout();
    }

}
