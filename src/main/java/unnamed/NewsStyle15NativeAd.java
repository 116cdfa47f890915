/*
 * Style-15 renderer that uses the yg_sdk_native_ad_style_15 layout, with the news_single_img group
 * as the banner container and title, info and button views found by id in rootView. It has no
 * icon, logo or extra view, so setNativeDate skips those steps. Each getter looks its view up
 * again on every call instead of caching it. initViews replaces the base behaviour and always
 * installs an ImageLoaderView on the banner container, using the style's corner dimension, as the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle15NativeAd extends NativeAdStyleBase {

    public NewsStyle15NativeAd(Context context, ViewGroup extras) {
        super(context, extras);
    }

    @Override
    public ViewGroup getBannerContainer() {
      long currentTimeMillis = System.currentTimeMillis();
      // Called from setNativeDate and initViews; it must find this id, because the base class sets
      // tags on the result without a null check.
      ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return container;
    }

    @Override
    public void initViews() {
      long currentTimeMillis = System.currentTimeMillis();
      // Runs from the base constructor after rootView is inflated, so getBannerContainer works
      // here; the corner size is read as a whole pixel size from the dimension resource.
      setListener(new ImageLoaderView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
    }

    @Override
    public ImageView getIconView() {
      long currentTimeMillis = System.currentTimeMillis();
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      // Returning null makes setNativeDate skip the icon image, and the show or hide helpers
      // receive null.
      return null;
    }

    @Override
    public TextView getTitleView() {
      long currentTimeMillis = System.currentTimeMillis();
      TextView titleView = rootView.findViewById(R.id.news_title);
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return titleView;
    }

    @Override
    public TextView getInfoView() {
      long currentTimeMillis = System.currentTimeMillis();
      // Receives resolveDescription's text, which is the ad title or its extras fallback.
      TextView infoView = rootView.findViewById(R.id.news_info);
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return infoView;
    }

    @Override
    public TextView getButtonView() {
      long currentTimeMillis = System.currentTimeMillis();
      // It serves as both the button text view and the call-to-action view, so collectClickViews
      // can list it twice.
      TextView buttonView = (TextView) rootView.findViewById(R.id.tv_btn);
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return buttonView;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
      long currentTimeMillis = System.currentTimeMillis();
      TextView buttonView = getButtonView();
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return buttonView;
    }

    @Override
    public View getExtraView() {
      long currentTimeMillis = System.currentTimeMillis();
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return null;
    }

    @Override
    public ImageView getLogoView() {
      long currentTimeMillis = System.currentTimeMillis();
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      // With no logo view, the base initViews would install nothing, but this class overrides
      // initViews anyway.
      return null;
    }

    @Override
    public int getLayoutId() {
      long currentTimeMillis = System.currentTimeMillis();
      // Called from the base constructor before this class's constructor body runs, so it uses
      // only a constant resource id.
      int layoutId = R.layout.yg_sdk_native_ad_style_15;
      long temp = System.currentTimeMillis() - currentTimeMillis;
      if (temp > 1709745971386L){System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0] )));}
      return layoutId;
    }

}
