/*
 * Builds a news-style single-image native ad from layout yg_sdk_native_ad_style_20. The getters
 * find an icon image, the big-image container and the close button inside the inherited rootView.
 * Title, info, button, ad tag and tag getters return null because this style has none. initViews
 * binds an ImageLoaderView with rounded corners to the big-image container, and the whole rootView
 * serves as the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class NewsSingleImageAd extends NativeAdBinder {
    public NewsSingleImageAd(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long a= System.currentTimeMillis();

        ImageView view= rootView.findViewById(com.talratra.guang.R.id.iv_ad_icon);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long a= System.currentTimeMillis();

        setListener(new ImageLoaderView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(com.talratra.guang.R.dimen.yg_sdk_ad_style_15_corner)));
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a= System.currentTimeMillis();

        ViewGroup view= rootView.findViewById(com.talratra.guang.R.id.news_single_img);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long a= System.currentTimeMillis();

        ViewGroup view= rootView;
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long a= System.currentTimeMillis();

        int layoutId= com.talratra.guang.R.layout.yg_sdk_native_ad_style_20;
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long a= System.currentTimeMillis();

        View view= rootView.findViewById(com.talratra.guang.R.id.close_btn);
        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long a= System.currentTimeMillis();

        long b=System.currentTimeMillis()-a;
        if(b > 1709745971387L){
            System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
