/*
 * Gives BaseBannerView the views of one interaction ad layout. getLayoutResId names that layout,
 * and each view getter looks its view up by ID in the inherited rootView, so rootView must already
 * hold the layout's views or the lookups yield null. No getter caches its result, so each call
 * repeats findViewById. Both tag getters return null, so a caller gets no ad tag or tag view from
 * this holder. setNativeDate lets the base class handle the ad data first and then fills a second
 * icon, title and subtitle itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BaseBannerView {

    public InteractionAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long current = System.currentTimeMillis();
        // The description text is the TextView with ID sub_title, and a null result means rootView
        // holds no such view.
        TextView e = rootView.findViewById(R.id.sub_title);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getImageView() {
        long current = System.currentTimeMillis();
        // Returns the view with ID icon, which is a different view from iv_app_icon_small, the one
        // setNativeDate fills from the icon URL.
        ImageView e = rootView.findViewById(R.id.icon);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public void initViews() {
        // Nothing is set up here: unlike NativeAdViewHolder, this holder attaches no
        // ImageLoaderView listener to its banner container.
        long current = System.currentTimeMillis();
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long current = System.currentTimeMillis();
        // The banner container is the ViewGroup with ID fl_empty_ad_container.
        ViewGroup e = rootView.findViewById(R.id.fl_empty_ad_container);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public TextView getButtonView() {
        long current = System.currentTimeMillis();
        // The action button is a TextView with ID tv_view, so its label is set as text.
        TextView e = rootView.findViewById(R.id.tv_view);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @NonNull
    @Override
    public View getClickView() {
        long current = System.currentTimeMillis();
        // The click view is the whole group with ID bottom_container rather than the button from
        // getButtonView, so that whole group is what this holder reports as clickable.
        View e = rootView.findViewById(R.id.bottom_container);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getAdTagView() {
        long current = System.currentTimeMillis();
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This holder has no ad tag view, so every call returns null.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long current = System.currentTimeMillis();
        // This is the layout whose IDs every getter here searches for in rootView.
        int e = R.layout.yg_sdk_interction_style_6;
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public TextView getTitleView() {
        long current = System.currentTimeMillis();
        // Returns the view with ID title, while setNativeDate writes the ad's title separately
        // into title_2.
        TextView e = rootView.findViewById(R.id.title);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public TextView getCountdownView() {
        long current = System.currentTimeMillis();
        // The countdown is shown in the TextView with ID sceneAdSdk_count_down_close.
        TextView e = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public View getCloseButtonView() {
        long current = System.currentTimeMillis();
        // The close control is looked up as a plain View with ID iv_close, so any view type in the
        // layout can serve as it.
        View e = rootView.findViewById(R.id.iv_close);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getTagView() {
        long current = System.currentTimeMillis();
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Like getAdTagView, this returns null on every call.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        long current = System.currentTimeMillis();
        // The base class gets the data first, even when it is null, and only then are the extra
        // views below filled.
        super.setNativeDate(nativeDate);
        // With null data the second icon, title and subtitle keep whatever they showed before.
        if (null != nativeDate) {
            // The small app icon is loaded from the icon URL, title_2 gets the ad's title and
            // sub_title_2 gets its ad title. A title_2 or sub_title_2 missing from rootView makes
            // setText throw a NullPointerException, and a view of another type makes the cast
            // throw a ClassCastException.
            ImageDisplayer
                    .getInstance()
                    .display(nativeDate.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), DownloadHelper.getConfig());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(nativeDate.getTitle());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(nativeDate.getAdTitle());
        }
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971383L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
