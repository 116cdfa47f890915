/*
 * Binds a news-feed style native ad layout to the slots that NativeAdBinder requests, looking each
 * slot up inside rootView by resource id. Only the info text, image area, ad tag and the whole
 * root are supplied; title, button, close button and icon all return null. initViews wraps the
 * image area in an ImageLoaderView, so it relies on getBannerContainer finding
 * R.id.news_single_img in the layout that rootView already holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * ClassName:NewsAdHolder
 */
public class NewsAdHolder extends NativeAdBinder {

    /**
     * Forwards to NativeAdBinder. No fields are added, so all lookups go through the inherited
     * rootView.
     */
    public NewsAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns null on every call; the headline text comes through getInfoView instead, which reads
     * R.id.news_title.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Calls getBannerContainer at this moment, so rootView must already contain the layout. If
     * news_single_img is absent, the ImageLoaderView is constructed with null.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        setListener(new ImageLoaderView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup res = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns rootView itself rather than a child, so the click target spans the entire ad layout
     * instead of one button.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup res = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Selects the layout that every lookup here searches. A replacement must keep the news_title,
     * news_single_img and ad_tag ids, or those getters return null.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int res = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
