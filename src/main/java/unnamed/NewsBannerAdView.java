/*
 * Binds one banner ad layout's views for BaseBannerView. getLayoutId names the layout, and each
 * getter looks its view up by id in the inherited rootView on every call, with no caching.
 * initViews builds an ImageLoaderView with two rounded corner values over the banner container and
 * hands it to setListener. The description, subtitle and tag getters always return null, so
 * callers must handle that.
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
 * Has no fields of its own; every view is reached through rootView.
 */
public class NewsBannerAdView extends BaseBannerView {

  /**
   * Both arguments go straight to the base class. The rootView used below is not declared here.
   */
  public NewsBannerAdView(Context context, ViewGroup rootView) {
    super(context, rootView);
  }

  @Override
  public TextView getInfoView() {
    final long startTime = System.currentTimeMillis();
    // The cast expects news_info to be a TextView. Another view type makes it throw
    // ClassCastException, while a missing id gives null.
    final TextView textView = (TextView) rootView.findViewById(R.id.news_info);
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745971380L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return textView;
    }

  @Override
  public ImageView getImageView() {
    final long startTime2 = System.currentTimeMillis();
    final ImageView imageView =
        (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    final long endTime2 = System.currentTimeMillis();
    final long duration2 = endTime2 - startTime2;
    if (duration2 > 1709745971380L) {
      System.out.println(
          duration2
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return imageView;
    }

  /**
   * Reads one dimension in pixels and passes it as two of the four size arguments, with 0 for the
   * other two. A 12-pixel dimension, for example, gives (12, 12, 0, 0).
   */
  @Override
  public void initViews() {
    final long startTime3 = System.currentTimeMillis();
    final int defaultCornerSize =
        rootView
            .getResources()
            .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
    final ImageLoaderView imageLoaderView =
        new ImageLoaderView(
            getBannerContainer(), defaultCornerSize, defaultCornerSize, 0, 0);
    imageLoaderView.setImageStyle(1);
    // The loader is a local, so setListener is the only place it is kept.
    setListener(imageLoaderView);
    final long endTime3 = System.currentTimeMillis();
    final long duration3 = endTime3 - startTime3;
    if (duration3 > 1709745971380L) {
      System.out.println(
          duration3
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * initViews builds its image loader on this container.
   */
  @Override
  public ViewGroup getBannerContainer() {
    final long startTime4 = System.currentTimeMillis();
    final ViewGroup vgBanner =
        (ViewGroup) rootView.findViewById(R.id.news_single_img);
    final long endTime4 = System.currentTimeMillis();
    final long duration4 = endTime4 - startTime4;
    if (duration4 > 1709745971380L) {
      System.out.println(
          duration4
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return vgBanner;
    }

  @Override
  public TextView getButtonView() {
    final long startTime5 = System.currentTimeMillis();
    final TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
    final long endTime5 = System.currentTimeMillis();
    final long duration5 = endTime5 - startTime5;
    if (duration5 > 1709745971380L) {
      System.out.println(
          duration5
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return textView;
    }

  @NonNull
  @Override
  public View getCallToActionView() {
    final long startTime6 = System.currentTimeMillis();
    final TextView buttonView = getButtonView();
    final long endTime6 = System.currentTimeMillis();
    final long duration6 = endTime6 - startTime6;
    if (duration6 > 1709745971380L) {
      System.out.println(
          duration6
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return buttonView;
    }

  /**
   * Returns whatever view has the ad_tag id. This is separate from getTagView, which always
   * returns null.
   */
  @Override
  public ImageView getAdTagView() {
    final long startTime7 = System.currentTimeMillis();
    final ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
    final long endTime7 = System.currentTimeMillis();
    final long duration7 = endTime7 - startTime7;
    if (duration7 > 1709745971380L) {
      System.out.println(
          duration7
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return imageView;
    }

  /**
   * The layout in which every id used by these getters is looked up.
   */
  @Override
  public int getLayoutId() {
    final long startTime8 = System.currentTimeMillis();
    final int result = R.layout.yg_sdk_interction_style_14;
    final long endTime8 = System.currentTimeMillis();
    final long duration8 = endTime8 - startTime8;
    if (duration8 > 1709745971380L) {
      System.out.println(
          duration8
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
    }

  @Override
  public TextView getTitleView() {
    final long startTime9 = System.currentTimeMillis();
    final TextView textView = (TextView) rootView.findViewById(R.id.news_title);
    final long endTime9 = System.currentTimeMillis();
    final long duration9 = endTime9 - startTime9;
    if (duration9 > 1709745971380L) {
      System.out.println(
          duration9
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return textView;
    }

  /**
   * Always returns null, because no description view is bound.
   */
  @Override
  public TextView getDescriptionView() {
    final long startTime10 = System.currentTimeMillis();
    final long endTime10 = System.currentTimeMillis();
    final long duration10 = endTime10 - startTime10;
    if (duration10 > 1709745971380L) {
      System.out.println(
          duration10
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return null;
    }

  /**
   * Not cast, so any view type can serve as the close button.
   */
  @Override
  public View getCloseButtonView() {
    final long startTime11 = System.currentTimeMillis();
    final View view = rootView.findViewById(R.id.close_btn);
    final long endTime11 = System.currentTimeMillis();
    final long duration11 = endTime11 - startTime11;
    if (duration11 > 1709745971380L) {
      System.out.println(
          duration11
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return view;
    }

  /**
   * Always returns null, because no subtitle view is bound.
   */
  @Override
  public TextView getSubtitleView() {
    final long startTime12 = System.currentTimeMillis();
    final long endTime12 = System.currentTimeMillis();
    final long duration12 = endTime12 - startTime12;
    if (duration12 > 1709745971380L) {
      System.out.println(
          duration12
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return null;
    }

  /**
   * Always returns null, because no tag view is bound.
   */
  @Override
  public ImageView getTagView() {
    final long startTime13 = System.currentTimeMillis();
    final long endTime13 = System.currentTimeMillis();
    final long duration13 = endTime13 - startTime13;
    if (duration13 > 1709745971380L) {
      System.out.println(
          duration13
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return null;
    }
}
