/*
 * Maps the views of the yg_sdk_native_ad_style_2 layout onto the slots that NativeAdBinder
 * requests, each found by id in the root view. initViews attaches an ImageLoaderView to the
 * advanced_view_container, which getBannerContainer also returns. The call-to-action slot reuses
 * the button lookup, so both resolve default_btn. The logo slot returns null without a lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView5 extends NativeAdBinder {

  public NativeAdView5(Context context, ViewGroup rootView) {
    super(context, rootView);
  }

  @Override
  public TextView getInfoView() {
    long te = System.currentTimeMillis();
    // The info slot reads ad_subtitle, while getSubtitleView reads discount_tag. Any remapping
    // must keep these two ids apart.
    TextView ret =((TextView) rootView.findViewById(R.id.ad_subtitle));
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public ImageView getImageView() {
    long te = System.currentTimeMillis();
    ImageView ret = (ImageView) rootView.findViewById(R.id.ad_icon);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public void initViews() {
    long te = System.currentTimeMillis();
    // Wraps the container returned by getBannerContainer, so rootView must already hold
    // advanced_view_container when this runs, or the listener receives null.
    setListener(new ImageLoaderView(getBannerContainer()));
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  @Override
  public ViewGroup getBannerContainer() {
    long te = System.currentTimeMillis();
    ViewGroup ret = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public TextView getButtonView() {
    long te = System.currentTimeMillis();
    TextView ret = (TextView) rootView.findViewById(R.id.default_btn);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public @Nullable ViewGroup getShakeContainer() {
    long te = System.currentTimeMillis();
    // Marked nullable because the layout may lack fl_shake_group, in which case findViewById
    // returns null.
    ViewGroup ret = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public @NonNull View getCallToActionView() {
    long te = System.currentTimeMillis();
    // Delegates to getButtonView, so the call-to-action and the button are the same default_btn
    // instance found by a fresh lookup on each call.
    TextView ret =getButtonView();
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public ImageView getAdTagView() {
    long te = System.currentTimeMillis();
    ImageView ret = (ImageView) rootView.findViewById(R.id.ad_tag);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public int getLayoutId() {
    long te = System.currentTimeMillis();
    // Selects the layout whose ids every getter in this class looks up.
    int ret = R.layout.yg_sdk_native_ad_style_2;
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public TextView getTitleView() {
    long te = System.currentTimeMillis();
    TextView ret =((TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title));
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public View getCloseButtonView() {
    long te = System.currentTimeMillis();
    View ret = rootView.findViewById(R.id.close_btn);
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public TextView getSubtitleView() {
    long te = System.currentTimeMillis();
    // Resolves discount_tag rather than a subtitle id, which keeps it apart from the info slot.
    TextView ret = ((TextView) rootView.findViewById(R.id.discount_tag));
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return ret;
  }

  @Override
  public ImageView getLogoView() {
    long te = System.currentTimeMillis();
    long ts = System.currentTimeMillis() - te;
    if(ts > 1709745971387l) {System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    // Returns null without touching the root view, so callers get no logo view from this layout
    // binding.
    return null;
  }
}
