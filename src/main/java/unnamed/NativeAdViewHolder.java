/*
 * Gives NativeAdBinder the views of a native ad layout, each found by ID in the inherited rootView
 * on every call. getLayoutResId names the layout those IDs belong to, so rootView must already
 * contain that layout before any getter or initViews runs. initViews wraps the container from
 * getBannerContainer in an ImageLoaderView and registers it through setListener.
 * getCallToActionView hands back the same view as getButtonView, and getTagView always returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdBinder {

    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long current = System.currentTimeMillis();
        // The description is the TextView with ID des_tv.
        TextView e = rootView.findViewById(R.id.des_tv);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }


    @Override
    public ImageView getImageView() {
        long current = System.currentTimeMillis();
        // The image view is icon_img, which is separate from the fl_ad_img container returned by
        // getBannerContainer.
        ImageView e = rootView.findViewById(R.id.icon_img);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public void initViews() {
        long current = System.currentTimeMillis();
        // getBannerContainer runs here, so rootView must already hold fl_ad_img, or the
        // ImageLoaderView is built around null.
        ImageLoaderView listener = new ImageLoaderView(getBannerContainer());
        // Each call to initViews builds and sets a fresh ImageLoaderView over the same container.
        setListener(listener);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long current = System.currentTimeMillis();
        // The banner container is the ViewGroup with ID fl_ad_img, which initViews hands to the
        // ImageLoaderView.
        ViewGroup e = rootView.findViewById(R.id.fl_ad_img);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public TextView getButtonView() {
        long current = System.currentTimeMillis();
        // The button is a TextView with ID btn, and getCallToActionView returns this same view.
        TextView e = rootView.findViewById(R.id.btn);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long current = System.currentTimeMillis();
        // Because this delegates to getButtonView, the call-to-action and the button stay one
        // view, and changing the ID in getButtonView changes both.
        TextView e = getButtonView();
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getAdTagView() {
        long current = System.currentTimeMillis();
        // Unlike InteractionAdViewHolder, this holder has an ad tag view, with ID ad_tag.
        ImageView e = rootView.findViewById(R.id.ad_tag);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public int getLayoutResId() {
        long current = System.currentTimeMillis();
        // This is the layout whose IDs the getters here look up in rootView.
        int e = R.layout.yg_sdk_native_ad_style_6;
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public TextView getTitleView() {
        long current = System.currentTimeMillis();
        // The title is the TextView with ID ad_title.
        TextView e = rootView.findViewById(R.id.ad_title);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public View getCloseButtonView() {
        long current = System.currentTimeMillis();
        // The close control is the view with ID close_btn.
        View e = rootView.findViewById(R.id.close_btn);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getTagView() {
        long current = System.currentTimeMillis();
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971391L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This holder has no tag view, so every call returns null.
        return null;
    }
}
