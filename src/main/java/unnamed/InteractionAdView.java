/*
 * Supplies the views of an interaction-style ad layout to BaseBannerView. getLayoutId names the
 * layout, and each view getter looks up one of its children on rootView by id, so the getters are
 * meaningful only when rootView holds that layout. The description and logo getters return null,
 * so callers get no such views from this class. initViews adds a status-bar spacer height on top
 * of the base setup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBannerView {

  /**
   * bannerContainer is only passed on to BaseBannerView; this class looks up its own container in
   * the layout instead (see getBannerContainer).
   */
  public InteractionAdView(Context context, ViewGroup bannerContainer) {
    super(context, bannerContainer);
  }

  /**
   * Returns the subtitle text view. Like every getter here, it calls findViewById on each call
   * rather than caching, and it returns null if the id is missing from the layout.
   */
  @Override
  public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
    TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  @Override
  public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
    ImageView view = rootView.findViewById(R.id.iv_ad_icon);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * Runs the base setup first, then sizes the tv_status_bar spacer to
   * WindowUtils.loadStatusBarHeight. Because it edits the existing LayoutParams in place, the new
   * height takes effect on the next layout pass. A spacer without LayoutParams would throw here.
   */
  @Override
  public void initViews() {
        long startTime = System.currentTimeMillis();
    super.initViews();
    // 设置状态栏高度
    rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height =
        WindowUtils.loadStatusBarHeight(getContext().getResources());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Returns the container inside this layout, not the bannerContainer given to the constructor.
   */
  @Override
  public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
    ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return group;
  }

  @Override
  public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
    TextView view = rootView.findViewById(R.id.tv_action_text);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * Fixed at 1 for every instance, so this view never varies its image style.
   */
  @Override
  public int getImageStyle() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return 1;
  }

  @NonNull
  @Override
  public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
    View view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  @Override
  public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
    ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    return view;
  }

  /**
   * Every view getter in this class looks up its id in this layout, so renaming an id in the
   * layout means changing the matching getter.
   */
  @Override
  public int getLayoutId() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return R.layout.yg_sdk_interction_style_13;
  }

  @Override
  public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
    TextView view = rootView.findViewById(R.id.naive_interction_title_tv);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * Returns null: no description view is bound for this layout, unlike the title and subtitle
   * views.
   */
  @Override
  public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * Returns the close button of the layout, looked up again on each call.
   */
  @Override
  public View getCloseButton() {
        long startTime = System.currentTimeMillis();
    View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return view;
  }

  /**
   * Returns null, like getDescriptionView, so no logo view is bound; getAdTagView supplies the
   * image used for the ad tag.
   */
  @Override
  public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971380L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

}
