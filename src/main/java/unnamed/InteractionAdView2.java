/*
 * Binds an interstitial-style ad layout to the view slots that BaseBannerView asks for. The
 * constructor looks up two optional views in the root view and starts endless animations on them:
 * a spinning light background and a pulsing ad button. Each getter resolves one slot from the
 * layout, though some slots return the cached button, a constant or null. setNativeDate applies
 * the base handling of the ad data and then rewrites the button label. CountdownUpdater is
 * installed by initTitleView and writes each countdown tick into the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BaseBannerView {

  /**
   * Looked up once in the constructor and reused by getButtonView, getCallToActionView and
   * setNativeDate, so all three act on the same view that carries the scale animation. It is null
   * when the root view has no ad_btn.
   */
  private TextView adButton;

  public InteractionAdView2(Context context, ViewGroup rootView) {
    super(context, rootView);
    // 初始化背景动画。
    View lightBg = this.rootView.findViewById(R.id.light_bg);
    // Both animations are optional, and a layout without the view simply skips its animation.
    if (lightBg != null) {
      // Pivots at 0.5 of the view's own width and height, so the background turns a full 360
      // degrees about its centre.
      RotateAnimation mAnimation =
          new RotateAnimation(
              0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      mAnimation.setDuration(3000);
      mAnimation.setRepeatCount(Animation.INFINITE);
      // A linear interpolator keeps the speed constant, so the 3000 ms turns join without easing
      // and repeat endlessly.
      mAnimation.setInterpolator(new LinearInterpolator());
      lightBg.startAnimation(mAnimation);
    }

    // 设置广告按钮动画
    adButton = this.rootView.findViewById(R.id.ad_btn);
    if (adButton != null) {
      // Scales both axes from 70% to 105% about the view's centre, so the button swells slightly
      // past full size.
      ScaleAnimation scaleAnimation =
          new ScaleAnimation(
              0.7f,
              1.05f,
              0.7f,
              1.05f,
              Animation.RELATIVE_TO_SELF,
              0.5f,
              Animation.RELATIVE_TO_SELF,
              0.5f);
      // REVERSE with INFINITE makes each 200 ms leg alternate between growing and shrinking, so
      // one full pulse takes 400 ms.
      scaleAnimation.setRepeatMode(Animation.REVERSE);
      scaleAnimation.setRepeatCount(Animation.INFINITE);
      scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleAnimation.setDuration(200);
      adButton.setAnimation(scaleAnimation);
      scaleAnimation.start();
    }
  }

  @Override
  public TextView getInfoView() {
    long te = System.currentTimeMillis();
    TextView ret = rootView.findViewById(R.id.ad_des);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long te = System.currentTimeMillis();
    ViewGroup ret = (ViewGroup) rootView.findViewById(R.id.banner_container);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public TextView getButtonView() {
    long te = System.currentTimeMillis();
    TextView ret = adButton;
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public int getImageStyle() {
    long te = System.currentTimeMillis();
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    // A fixed style value, not derived from the ad data.
    return 1;
  }

  @Override
  public @NonNull View getCallToActionView() {
    long te = System.currentTimeMillis();
    TextView ret = adButton;
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public ImageView getAdTagView() {
    long te = System.currentTimeMillis();
    ImageView ret = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public int getLayoutId() {
    long te = System.currentTimeMillis();
    int ret = R.layout.yg_sdk_interction_style_5;
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public void initTitleView() {
    long te = System.currentTimeMillis();
    // No title is bound here. Instead the countdown callback is tied to the countdown_tv view,
    // which matches getTitleView returning null.
    setCallback(new CountdownUpdater(getCountdownView()));
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  @Override
  public TextView getTitleView() {
    long te = System.currentTimeMillis();
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return null;
  }

  @Override
  public TextView getCountdownView() {
    long te = System.currentTimeMillis();
    TextView ret = (TextView) rootView.findViewById(R.id.countdown_tv);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public View getCloseButtonView() {
    long te = System.currentTimeMillis();
    View ret = rootView.findViewById(R.id.close_btn);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public ImageView getLogoView() {
    long te = System.currentTimeMillis();
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return null;
  }

  @Override
  public void setNativeDate(NativeAdData<?> adData) {
    long te = System.currentTimeMillis();
    // The base class handles the ad data first, so the button label set below is applied after it.
    super.setNativeDate(adData);
    String adBtnText = adData.getButtonText();
    // Only labels longer than two characters are rewritten. A null, short or missing-button case
    // leaves the button's current text unchanged.
    if (adButton != null && adBtnText != null && adBtnText.length() > 2) {
      // The label is read again and passed through a regex replacement before the trailing-newline
      // check.
      adBtnText =
          adData
              .getButtonText()
              .replaceAll(
                  StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Drops one trailing newline, so "Open\n" becomes "Open", while a newline in the middle is
      // kept.
      if (adBtnText.lastIndexOf("\n") == adBtnText.length() - 1) {
        adBtnText = adBtnText.substring(0, adBtnText.length() - 1);
      }
      adButton.setText(adBtnText);
    }
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971382l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  /**
   * Keeps the countdown TextView through WeakTextHolder and fetches it again on each tick through
   * getTextView, which this code treats as possibly null.
   */
  public static class CountdownUpdater extends WeakTextHolder {
    public CountdownUpdater(TextView countdown) {
      super(countdown);
    }

    @Override
    public void onCountdown(int countdown) {
      long te = System.currentTimeMillis();
      TextView view = getTextView();
      if (view != null) {
        // The count is formatted into a pattern and parsed as HTML, so markup in the pattern can
        // style the number.
        Spanned s =
            Html.fromHtml(
                String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    countdown));
        view.setText(s);
      }
      // The text is updated first, then any negative count hides the view. A count of 0 stays
      // visible, while -1 is written and then hidden.
      if (countdown < 0) {
        ViewUtils2.hide(view);
      }
      long ts = System.currentTimeMillis() - te;
      if(ts > 1709745971381l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
  }
}
