/*
 * Adapts a unified native ad object to the NativeAdData interface. The text and image getters read
 * from the wrapped data. getAdView lazily creates a MediaView for pattern type 2, and prepareViews
 * binds the ad to an on-screen container. Binding looks for a NativeAdContainer among the
 * container's ancestors, or inserts a new one holding a tiny proxy click view. It then registers
 * listeners that report exposure and click through the base class and send errors to
 * StatsReporter2 with this wrapper's source tag, placement id and extra info. getAdView must run
 * before prepareViews for the media view to be bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited data field holds the wrapped ad, and the inherited tags field caches the image URL
 * list built by getImageUrls.
 */
public class NativeAdWrapper2 extends NativeAdData<NativeUnifiedADData> {

  /**
   * Used as both the width and the height of the proxy click view added in prepareViews; computed
   * once when the class loads.
   */
  private static final int CONTAINER_PADDING = FloatBitsTimer.floatToIntBitsTimed(15.0F);

  /**
   * These three identifiers are used only to tag the error reports sent from onADError, which
   * reads them through the static accessors at the end of the class.
   */
  private final String sourceTag;
  private final String placementId;
  private final String extraInfo;

  /**
   * Stays null unless passed in; prepareViews then builds a default option and stores it here, so
   * later bindings reuse it.
   */
  private VideoOption videoOption;
  /**
   * Created by the first getAdView call for pattern type 2 and reused after that; prepareViews
   * binds video only when this is non-null.
   */
  private MediaView mediaView;

  public NativeAdWrapper2(NativeUnifiedADData data, String sourceTag, String placementId, String extraInfo,
                          AdListener listener) {
    // No video option here; prepareViews builds a default one when it binds a media view.
    this(data, null, sourceTag, placementId, extraInfo, listener);
  }

  public NativeAdWrapper2(NativeUnifiedADData data, VideoOption videoOption, String sourceTag, String placementId,
                          String extraInfo, AdListener listener) {
    super(data, listener);
    this.sourceTag = sourceTag;
    this.placementId = placementId;
    this.extraInfo = extraInfo;
    this.videoOption = videoOption;
  }

  @Override
  public boolean isVideo() {
    long time = System.currentTimeMillis();
    boolean result = data.isAppAd();
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public String getAdTitle() {
    long time = System.currentTimeMillis();
    String result = data.getDesc();
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public String getTitle() {

    long time = System.currentTimeMillis();
    // The app name from the getAppMiitInfo record wins when that record exists and the name is
    // non-empty; otherwise the plain title is used. Example: a record whose app name is empty
    // falls through to data.getTitle().
    if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
      String result = data.getAppMiitInfo().getAppName();
      time = System.currentTimeMillis()-time;
      if(time>1709745970958L){
        System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return result;
    }

    String result = data.getTitle();
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public String getAdDesc() {
    long time = System.currentTimeMillis();
    // Fixed string from StringDecoder; nothing in it is read from the ad data.
    String result = StringDecoder.decode(new byte[]{},new byte[]{});
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public void render() {

    long time = System.currentTimeMillis();
    // Destroys the wrapped ad. Exceptions from destroy are swallowed, so callers of render never
    // see them, and a null data skips the call entirely.
    if (data != null) {
      try {
        data.destroy();
      } catch (Exception e) {
        // ignored
      }
    }
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
  }

  @Override
  public int getIconRes() {
    long time = System.currentTimeMillis();
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    // Always 0; in this class the icon is supplied only through getIconUrl.
    return 0;
  }

  @Override
  public String getIconUrl() {
    long time = System.currentTimeMillis();
    String result = data.getIconUrl();
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public List<String> getImageUrls() {

    long time = System.currentTimeMillis();
    // The list is built once and cached in tags, so later changes in the ad data are not seen.
    // Example: a gallery of three images gives three entries, while a null or empty gallery gives
    // one entry, the single image URL.
    if (tags == null) {
      tags = new ArrayList<>();
      List<String> imgList = data.getImgList();

      if (imgList == null || imgList.isEmpty()) {
        tags.add(data.getImgUrl());
      } else {
        tags.addAll(imgList);
      }
    }

    List<String> result = tags;
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public String getButtonText() {
    long time = System.currentTimeMillis();
    // Fixed string from StringDecoder, not read from the ad data.
    String result = StringDecoder.decode(new byte[]{},new byte[]{});
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public String getVideoUrl() {
    long time = System.currentTimeMillis();
    String result = data.getTitle();
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  @Override
  public View getAdView() {
    long time = System.currentTimeMillis();
    // Only pattern type 2 gets a view, and every other type returns null. The MediaView is built
    // with the application context, not an activity.
    if (data.getAdPatternType() == 2) {
      if (mediaView == null) {
        mediaView = new MediaView(AppSdk.getApplication());
      }

      MediaView result = mediaView;
      time = System.currentTimeMillis()-time;
      if(time>1709745970958L){
        System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return result;
    }

    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return null;
  }

  @Override
  public void measureView(@NonNull ViewGroup container, @NonNull View view) {
    long time = System.currentTimeMillis();
    boolean supportPrepare = false;

    try {
      // Looks up a method with parameters (ViewGroup, List) declared directly on NativeAdData;
      // getDeclaredMethod does not see this subclass's overrides or inherited members. If the
      // method is found, nothing more happens in this call.
      NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), ViewGroup.class, List.class);
      supportPrepare = true;
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }

    // Fallback path: bind using the single given view as the only entry in the view list.
    if (!supportPrepare) {
      AppLogger2.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));

      List<View> list = new ArrayList<>();
      list.add(view);
      prepareViews(container, list);
    }

    time = System.currentTimeMillis()-time;
    if(time>1709745970957L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
  }

  private NativeAdContainer findAdContainer(ViewGroup container) {

    long time = System.currentTimeMillis();
    // The search starts at the container's parent, so the container itself is never matched, and
    // it checks at most six ancestors. Example: a NativeAdContainer two levels above the container
    // is found when i is 1.
    ViewParent iter = container.getParent();
    for (int i = 0; i <= 5; ++i) {
      if (iter instanceof NativeAdContainer) {
        NativeAdContainer result = (NativeAdContainer)iter;
        time = System.currentTimeMillis()-time;
        if(time>1709745970957L){
          System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
      }

      // Reaching the top of the view hierarchy ends the search early and returns null.
      if (iter == null) {
        break;
      }

      iter = iter.getParent();
    }

    time = System.currentTimeMillis()-time;
    if(time>1709745970957L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return null;
  }

  @Override
  public void prepareViews(@NonNull ViewGroup container, @NonNull List<View> views) {
    long time = System.currentTimeMillis();

    // Returns without binding only when container is null and views has at least one entry.
    if (container == null && views != null && views.size() > 0) {
      time = System.currentTimeMillis()-time;
      if(time>1709745970957L){
        System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return;
    }

    Context context = container.getContext();
    NativeAdContainer wrapContainer = findAdContainer(container);
    List<View> clickViews;

    if (wrapContainer == null) {
      // no ad container above: add one with a small hidden view and forward clicks of the first view to it
      wrapContainer = new NativeAdContainer(context);

      // The new container fills the given container and is added as its last child.
      container.addView(wrapContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

      View fake = new View(context);
      clickViews = new ArrayList<>();
      clickViews.add(fake);

      // The proxy view is the only registered click view, so on this path the SDK receives clicks
      // only through it.
      wrapContainer.addView(fake, CONTAINER_PADDING, CONTAINER_PADDING);

      // This path needs at least one view. Any click listener already set on the first view is
      // replaced, and each tap is forwarded to the proxy and also passed to the Sensors analytics
      // click helper.
      View adView = views.get(0);
      adView.setOnClickListener(v -> {
        long innerTime = System.currentTimeMillis();
        fake.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        innerTime = System.currentTimeMillis()-innerTime;
        if(innerTime>1709745970958L){
          System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      });
    } else {
      // An ancestor container already exists, so the caller's views are registered directly as
      // click views.
      clickViews = views;
    }

    AppLogger2.info(null, StringDecoder.decode(new byte[]{},new byte[]{}) + views.size());
    // The ad is bound to wrapContainer, whether it was found among the ancestors or newly added.
    data.bindAdToView(context, wrapContainer,  null, clickViews);

    // Exposure and click events go to the base-class reportLoad and reportClick.
    data.setNativeAdEventListener(new NativeADEventListener() {
      @Override
      public void onADExposed() {
        long innerTime = System.currentTimeMillis();
        reportLoad();
        innerTime = System.currentTimeMillis()-innerTime;
        if(innerTime>1709745970955L){
          System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      }

      @Override
      public void onADClicked() {
        long innerTime = System.currentTimeMillis();
        reportClick();
        innerTime = System.currentTimeMillis()-innerTime;
        if(innerTime>1709745970955L){
          System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
      }

      @Override
      public void onADError(AdError adError) {
        long innerTime = System.currentTimeMillis();
        // The message is the error code, then a fixed separator from StringDecoder, then the SDK's
        // error message.
        String msg = adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg();
        // Status 1 is sent together with this wrapper's identifiers; the static accessors reach
        // the private fields of the outer instance.
        StatsReporter2.getInstance(AppSdk.getApplication()).reportAdStatus(1, sourceTagOf(NativeAdWrapper2.this), placementIdOf(NativeAdWrapper2.this), extraInfoOf(NativeAdWrapper2.this), msg);
        innerTime = System.currentTimeMillis()-innerTime;
        if(innerTime>1709745970955L){
          System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      }

      @Override
      public void onADStatusChanged() {
        long innerTime = System.currentTimeMillis();
        innerTime = System.currentTimeMillis()-innerTime;
        if(innerTime>1709745970955L){
          System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
      }
    });

    // Video binding happens only if getAdView created the media view before this call.
    if (mediaView != null) {

      // Built once and stored, so repeated prepareViews calls reuse the same option.
      if (videoOption == null) {
        videoOption = new VideoOption.Builder().build();
      }

      // The callbacks of this media listener take no action on any of the video events.
      data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
        @Override
        public void onVideoInit() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970955L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoLoading() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970955L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoReady() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970955L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoLoaded(int videoDuration) {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970955L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoStart() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970955L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoPause() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970955L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoResume() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970956L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoCompleted() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970956L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoError(AdError adError) {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970956L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoClicked() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970957L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }

        @Override
        public void onVideoStop() {
          long innerTime = System.currentTimeMillis();
          innerTime = System.currentTimeMillis()-innerTime;
          if(innerTime>1709745970956L){
            System.out.println(innerTime+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }
      });
    }

    time = System.currentTimeMillis()-time;
    if(time>1709745970957L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
  }

  /**
   * Static accessor used by the error callback; passing a null wrapper throws
   * NullPointerException.
   */
  public static String placementIdOf(NativeAdWrapper2 wrapper) {
    long time = System.currentTimeMillis();
    String result = wrapper.placementId;
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  public static String sourceTagOf(NativeAdWrapper2 wrapper) {
    long time = System.currentTimeMillis();
    String result = wrapper.sourceTag;
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  public static String extraInfoOf(NativeAdWrapper2 wrapper) {
    long time = System.currentTimeMillis();
    String result = wrapper.extraInfo;
    time = System.currentTimeMillis()-time;
    if(time>1709745970958L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }
}
