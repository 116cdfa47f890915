/*
 * Supplies a NativeAdBinder with the views of one native-ad layout: getLayoutId names the layout
 * resource, and each getter looks up one child of rootView by resource id. initViews wraps the
 * banner container in an ImageLoaderView and sets it as the listener, so it depends on
 * getBannerContainer finding its view. getCallToActionView reuses the button view, and
 * getMediaView supplies no view. Each method also times its own body and prints only when the
 * elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdBannerView extends NativeAdBinder {

    /**
     * Both arguments go straight to NativeAdBinder; this class keeps no state of its own.
     */
    public NativeAdBannerView(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public void initViews() {
        long l = System.currentTimeMillis();
        // The container comes from getBannerContainer, so its id must be present in rootView when
        // initViews runs; a null result is passed to ImageLoaderView as is.
        setListener(new ImageLoaderView(getBannerContainer()));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        // findViewById returns null when no view with this id is in rootView's hierarchy, so
        // callers of every getter here must handle null.
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getInfoView() {
        long l = System.currentTimeMillis();
        // This subtitle id backs getInfoView, while getSubtitleView below returns a different
        // view, the discount tag.
        TextView adSubTitle = rootView.findViewById(R.id.ad_subtitle);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return adSubTitle;


    }



    @Override
    public ImageView getAdTagView() {

        long l = System.currentTimeMillis();
        ImageView imageView =  rootView.findViewById(R.id.ad_tag);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        // Returned as a plain View, so the close control need not be a TextView or button in the
        // layout.
        View view=  rootView.findViewById(R.id.close_btn);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long l = System.currentTimeMillis();
        // getCallToActionView also returns this view, so changing this id changes the click area
        // too.
        TextView textView=   rootView.findViewById(R.id.default_btn);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView textView=   rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getSubtitleView() {
        long l = System.currentTimeMillis();
        TextView textView=   rootView.findViewById(R.id.discount_tag);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // initViews passes this container to ImageLoaderView, so renaming the id affects image
        // loading as well.
        ViewGroup viewGroup  = rootView.findViewById(R.id.advanced_view_container);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getMediaView() {
        long l = System.currentTimeMillis();
        // No lookup is made and null is always returned, so this layout gives the binder no media
        // view.
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @Nullable ViewGroup getShakeContainer() {
        long l = System.currentTimeMillis();
        // Marked @Nullable: the shake group may be absent from the layout, giving null.
        ViewGroup viewGroup  = rootView.findViewById(R.id.fl_shake_group);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Only the resource id is returned; nothing is inflated here.
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * 获取点击的区域
     *
     * @return 点击的区域
     */
    @Override
    @NonNull
    public View getCallToActionView() {
        long l = System.currentTimeMillis();
        // Delegates to getButtonView, so the click area is the default button found by id.
        View view=  getButtonView();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971384L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
