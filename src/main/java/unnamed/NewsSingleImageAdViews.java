/*
 * Binds a single-image news-feed native ad template for NativeAdBinder. It names the layout,
 * resolves only the image container, and makes the whole root view the call-to-action target. The
 * title, info, button, icon, ad tag and close getters all return null, so the template carries the
 * image alone. initViews builds an ImageLoaderView over the image container, using a corner radius
 * read from resources, and hands it to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdViews extends NativeAdBinder {

    /**
     * Adds no fields. rootView comes from NativeAdBinder and is what initViews and every getter
     * read.
     */
    public NewsSingleImageAdViews(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * The layout must contain news_single_img, the only child ID this class looks up.
     */
    @Override
    public int getLayoutId() {
        long elapesd = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_26;
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971389L) {
            System.out.println(elapesd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }


    /**
     * Calls getBannerContainer, so it must run once rootView holds the inflated layout; if
     * news_single_img is missing, ImageLoaderView receives null. getDimensionPixelSize converts
     * the corner dimension to whole pixels, rounding so that a nonzero size becomes at least 1px.
     */
    @Override
    public void initViews() {
          long elapesd=System.currentTimeMillis();
         setListener(new ImageLoaderView(getBannerContainer(),rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
          elapesd=System.currentTimeMillis()-elapesd;
          if(elapesd>1709745971389L)
              System.out.println(elapesd+StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns null, as do the info, button, icon, ad tag and close getters below. Any caller
     * filling these slots must handle null for each one.
     */
    @Override
    public TextView getTitleView() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public ImageView getIconView() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up afresh on every call. initViews reads it once, when it creates the
     * ImageLoaderView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long elapsedTime = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.news_single_img);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long elapsedTime = System.currentTimeMillis();
        View view = rootView;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709745971389L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This template has no close control, so null is the only value returned here.
     */
    @Override
    public View getCloseButtonView() {
        long elapesd = System.currentTimeMillis();
        elapesd = System.currentTimeMillis() - elapesd;
        if (elapesd > 1709745971389L) {
            System.out.println(elapesd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
