/*
 * Describes a minimal native ad layout to NativeAdBinder. getLayoutId names
 * yg_sdk_native_ad_style_24, getImageView finds its iv_ad_icon child, and getCallToActionView
 * returns the whole rootView. Every other slot getter returns null and initViews does no work, so
 * apart from the image, only the root itself is handed to the binder. Both non-null results come
 * from rootView, so they depend on it holding that layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView4 extends NativeAdBinder {

  /**
   * bannerContainer goes only to NativeAdBinder; getBannerContainer below returns null rather than
   * this argument.
   */
  public NativeAdView4(Context context, ViewGroup bannerContainer) {
    super(context, bannerContainer);
  }

  /**
   * Returns null because the layout binds no info text view.
   */
  @Override
  public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * The only child view looked up by id, and so the one slot that comes back null if iv_ad_icon is
   * absent from the layout.
   */
  @Override
  public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
    ImageView view = rootView.findViewById(R.id.iv_ad_icon);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * Does not call super.initViews, so any setup the base class would do there is skipped for this
   * layout.
   */
  @Override
  public void initViews() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  @Override
  public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    return null;
  }

  @NonNull
  @Override
  public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return rootView;
  }

  @Override
  public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  @Override
  public int getLayoutId() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return R.layout.yg_sdk_native_ad_style_24;
  }

  /**
   * Returns null, like the other text getters, so this layout provides no title, button or info
   * text views.
   */
  @Override
  public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * Returns null, so this layout has no close button of its own.
   */
  @Override
  public View getCloseButton() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  @Override
  public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971388L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }
}
