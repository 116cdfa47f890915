/*
 * Builds an interstitial-style native ad from layout yg_sdk_interction_style_1. getLayoutResId
 * names the layout, and most getters look up one child of the inherited rootView by id, so
 * rootView must hold that layout before any getter runs. getImageView and getTagView have no view
 * here and return null. initViews hands both the big-image container and the small-image row to an
 * ImageRowBinder. When ad data arrives, that binder's onSuccess chooses between one large image
 * and a row of up to three thumbnails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class NaiveInteractionAd extends BaseBannerView {

    /**
     * Caps how many thumbnails renderImages adds: an ad with 5 image URLs shows only the first 3.
     */
    private static final int MAX_PREVIEW_IMAGES = 3;
    public NaiveInteractionAd(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long a= System.currentTimeMillis();

        TextView view= rootView.findViewById(com.talratra.guang.R.id.naive_interction_subTitle_tv);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long a= System.currentTimeMillis();

        // 大图容器和多图容器
        setListener(new ImageRowBinder(getBannerContainer(), rootView.findViewById(com.talratra.guang.R.id.naive_interction_little_img_container)));

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a= System.currentTimeMillis();

        ViewGroup view= rootView.findViewById(com.talratra.guang.R.id.naive_interction_bigimg_iv);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long a= System.currentTimeMillis();

        TextView view= rootView.findViewById(com.talratra.guang.R.id.naive_interction_ad_click_btn);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long a= System.currentTimeMillis();

        View view= rootView.findViewById(com.talratra.guang.R.id.interction_title_img);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long a= System.currentTimeMillis();

        ImageView view= rootView.findViewById(com.talratra.guang.R.id.native_interction_ad_tag);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long a= System.currentTimeMillis();

        int layoutId= com.talratra.guang.R.layout.yg_sdk_interction_style_1;
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long a= System.currentTimeMillis();

        TextView view= rootView.findViewById(com.talratra.guang.R.id.naive_interction_title_tv);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long a= System.currentTimeMillis();

        TextView view= rootView.findViewById(com.talratra.guang.R.id.native_interction_countdown_text);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long a= System.currentTimeMillis();

        View view= rootView.findViewById(com.talratra.guang.R.id.naive_interction_ad_close_btn);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971379L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Holds the two target views given at construction and fills one of them each time onSuccess
     * is called.
     */
    public static class ImageRowBinder extends AspectRatioBase {

        private ViewGroup container;
        private LinearLayout imageLayout;
        /**
         * Options are fetched once per binder and reused for every thumbnail it loads.
         */
        private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = DownloadHelper.getConfig();

        public ImageRowBinder(ViewGroup container, LinearLayout imageLayout) {
            this.container = container;
            this.imageLayout = imageLayout;
        }

        @Override
        public void onSuccess(NativeAdData<?> data) {
            long a= System.currentTimeMillis();

            if (data != null) {
                List<String> images = data.getImageUrls();
                if (images == null || images.size() <= 1) {
                    // 单图样式
                    renderSingleImage(data);
                } else {
                    // 多图样式
                    renderImages(data);
                }
            }
            long b=System.currentTimeMillis()-a;
            if(b > 1709745971378L){
                System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }


        /**
         * The local container shadows the field and refers to the thumbnail row, not the big-image
         * container. getImageUrls is non-null here because onSuccess only calls this method when
         * there is more than one URL.
         */
        private void renderImages(NativeAdData<?> data) {
            long a= System.currentTimeMillis();

            LinearLayout container = imageLayout;
            // Without a thumbnail row in the layout, nothing is drawn and the row is not shown.
            if (container == null) {
                long b=System.currentTimeMillis()-a;
                if(b > 1709745971378L){
                    System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            // Clears thumbnails from an earlier bind so a second onSuccess does not append to the
            // old ones.
            container.removeAllViews();
            List<String> images = data.getImageUrls();
            int limit = Math.min(images.size(), MAX_PREVIEW_IMAGES);
            for (int i = 0; i < limit; i++) {
                String url = images.get(i);
                // Null or empty URLs are skipped but still count toward the limit: for ["", a, b,
                // c] only a and b are shown.
                if (!TextUtils.isEmpty(url)) {
                    ImageView image = new ImageView(imageLayout.getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(imageLayout.getContext().getResources().getColor(com.talratra.guang.R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added first because addView gives it default
                    // LinearLayout.LayoutParams. Before that, getLayoutParams would be null and
                    // the cast and field writes below would fail.
                    container.addView(image);
                    LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                    imageLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    imageLayoutParams.width = FloatBitsTimer.floatToIntBitsTimed(104.0f);
                    imageLayoutParams.setMargins(FloatBitsTimer.floatToIntBitsTimed(2.5f), 0, FloatBitsTimer.floatToIntBitsTimed(2.0f), 0);
                    image.setLayoutParams(imageLayoutParams);
                    // Every thumbnail uses the same options object read when the binder was built.
                    ImageLoader.getInstance().load(url, image, imageOptions);
                }
            }
            // The row is made visible even if every URL was skipped and it holds no images.
            ViewUtils2.show(container);
            long b=System.currentTimeMillis()-a;
            if(b > 1709745971378L){
                System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Creates a new ImageLoaderView on the big-image container for each call. It is set to
         * style 1, bound to the data and not kept afterwards.
         */
        private void renderSingleImage(NativeAdData<?> data) {
            long a= System.currentTimeMillis();

            ImageLoaderView imageLoaderView = new ImageLoaderView(container);
            imageLoaderView.setImageStyle(1);
            imageLoaderView.bind(data);
            ViewUtils2.show(container);
            long b=System.currentTimeMillis()-a;
            if(b > 1709745971378L){
                System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
