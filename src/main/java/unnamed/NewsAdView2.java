/*
 * Supplies the views of a news-style native ad in layout yg_sdk_native_ad_style_23 to BaseAdView.
 * The news title text fills the info slot, the news_single_img group is the banner container, and
 * the whole root view takes clicks. initViews wraps that container in an AdViewBinder created with
 * true and registers it through setListener. getButtonView, getAdTagView, getTitleView and
 * getIconView return null, so the base class gets no view from this style for those roles.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends BaseAdView {
    public NewsAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Fetches the container through getBannerContainer, which searches rootView, and hands it
        // with the flag true to a new AdViewBinder.
        setListener(new AdViewBinder(getBannerContainer(), true));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Searched in rootView on every call, so this returns null if the layout has no
        // news_single_img.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The whole root view is the click target rather than a single button. It returns the base
        // class's rootView field, so the @NonNull result depends on that field being set.
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_23;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up in rootView each time rather than cached.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971388L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
