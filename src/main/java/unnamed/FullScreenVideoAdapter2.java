/*
 * Connects a Pangle full-screen video ad, through TTAdSdk, to the app's own ad listener, logging
 * and elapsed-time tracking. onLoadComplete starts an asynchronous load. When a load succeeds, the
 * callback stores the ad in fullScreenVideoAd, builds interactionListener, attaches it, and only
 * then reports onAdLoaded. When a load fails, the callback destroys the adapter and then reports
 * the failure. showAd and getExtraInfo work on the stored ad, so they depend on a load having
 * succeeded first. The static accessors at the bottom read inherited fields (tag, codeId, slotId,
 * adListener, application, viewState) so that the anonymous listener classes can reach them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * @Description 全屏视频广告
 */
public class FullScreenVideoAdapter2 extends BaseExpressAd {

    /**
     * Stays null until onFullScreenVideoAdLoad assigns it. showAd checks it for null, but
     * getExtraInfo dereferences it directly, so getExtraInfo should only be called after a
     * successful load.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;//广告对象
    /**
     * A new listener is built on every successful load, replacing any earlier one. showAd attaches
     * it again before each show, so the ad always reports to the listener from the latest load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;//广告交互监听器

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param config        ad配置
     * @param groupConfig   位置配置
     * @param adCallback    广告回调
     * @param showCallback  广告展示回调
     * @param slotId        广告位id
     */
    public FullScreenVideoAdapter2(Context context, BaseAdLoader2 config, PositionConfigBean.PositionConfigItem groupConfig, AdListener adCallback, ViewState showCallback, String slotId) {
        // All arguments go to BaseExpressAd. The inherited fields that the static accessors below
        // read come from that superclass.
        super(context, config, groupConfig, adCallback, showCallback, slotId);
    }

    /**
     * 获取广告信息
     *
     * @return 广告信息
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // Follows a chain of three reflective steps: it reads a field of the loaded ad, then reads
        // a field of that result, then calls a no-argument method on the second object. The final
        // result is cast to JSONObject. The field and method names come from StringDecoder. A
        // missing member or a failed reflective call propagates out as a Throwable, and a result
        // of another type fails the cast.
        long startTime = System.currentTimeMillis(); JSONObject object= (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return object;
             }

    /**
     * 获取穿山甲的bidding token
     *
     * @return String bid
     */
    @Override
    public String getBidToken() {
        // The token is requested for the same slot that buildAdSlot builds for loading, so bidding
        // and loading describe one placement. The boolean and the number are passed as given to
        // getBiddingToken.
        long startTime = System.currentTimeMillis(); String biddingToken=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return biddingToken;
             }

    /**
     * 加载穿山甲全屏视频广告
     */
    @Override
    public void onLoadComplete() {
        // The load is asynchronous, so this method returns before any result arrives. Success or
        // failure is delivered only through the anonymous FullScreenVideoAdListener below.
        // createAdNative2 and buildAdSlot are inherited.
        long startTime = System.currentTimeMillis();createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            /**
             * 当广告加载出错时的回调
             *
             * @param errorCode 错误码
             * @param errorMsg  错误信息
             */
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Inside this anonymous class, the bare toString() resolves to the listener
                // object's own toString, not the adapter's. The log line therefore starts with the
                // listener's identity, followed by the slot id, code id, error code and message
                // joined by decoded separators.
                long startTime = System.currentTimeMillis(); AppLogger2.error(getTag(FullScreenVideoAdapter2.this),toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+getSlotIdForError(FullScreenVideoAdapter2.this)+StringDecoder.decode(new byte[]{}, new byte[]{})+getCodeIdForError(FullScreenVideoAdapter2.this)+StringDecoder.decode(new byte[]{}, new byte[]{})+errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorMsg);
                // Teardown comes first, so destroyAd has already returned on the adapter by the
                // time the failure is reported.
                destroyAd(FullScreenVideoAdapter2.this);
                // The error code and the message are joined into a single string, which reaches
                // the inherited notifyLoadFailed through the notifyError helper.
                notifyError(FullScreenVideoAdapter2.this,errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorMsg);long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971698L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            /**
             * 广告素材缓存完成的回调
             */
            @Override
            public void onFullScreenVideoCached() {
                // The no-argument cache callback only writes a log line. It changes no state and
                // notifies no listener.
                long startTime = System.currentTimeMillis(); AppLogger2.info(getCachedTag(FullScreenVideoAdapter2.this),toString()+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971698L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            /**
             * 广告素材缓存完成的回调
             *
             * @param fullScreenVideoAd 缓存完成的广告对象
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                // The overload that receives an ad ignores its argument. The adapter keeps the
                // instance it stored in onFullScreenVideoAdLoad.
                long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971698L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            /**
             * 广告加载成功的回调
             *
             * @param fullScreenVideoAd 加载到的广告对象
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // Readiness is reported from this callback, at load time, not from either cache
                // callback. As in onError, toString() here belongs to the anonymous listener.
                long startTime = System.currentTimeMillis(); AppLogger2.info(getTagForLoad(FullScreenVideoAdapter2.this),toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+getSlotId(FullScreenVideoAdapter2.this)+StringDecoder.decode(new byte[]{}, new byte[]{})+getCodeId(FullScreenVideoAdapter2.this));
                // The outer-class prefix is needed because the callback parameter has the same
                // name as the field and would otherwise shadow it.
                FullScreenVideoAdapter2.this.fullScreenVideoAd = fullScreenVideoAd;//记录加载到的广告对象
                // The ad's media extra info goes to the inherited handleExtras before any listener
                // is notified of the load.
                handleExtras(fullScreenVideoAd.getMediaExtraInfo());//处理广告扩展信息
                // A new AppDownloadCallback is attached to each loaded ad to receive app-download
                // events.
                FullScreenVideoAdapter2.this.fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());//APP广告下载回调
                //设置广告交互回调(广告关闭、广告展示等回调方法)
                interactionListener=new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    /**
                     * 广告在屏幕上展示时候的回调
                     */
                    @Override
                    public void onAdShow() {
                        // The show log carries the slot id and the code id, read through the
                        // static accessors, because this code runs inside a nested anonymous
                        // class.
                        long startTime = System.currentTimeMillis(); AppLogger2.info(getTagForShow(FullScreenVideoAdapter2.this),StringDecoder.decode(new byte[]{}, new byte[]{})+getSlotIdForShow(FullScreenVideoAdapter2.this)+StringDecoder.decode(new byte[]{}, new byte[]{})+getCodeIdForShow(FullScreenVideoAdapter2.this));
                        // The null check uses getShowListener and the call uses getShowCallback.
                        // Both return the same adListener field, so the check does guard the call.
                        if (getShowListener(FullScreenVideoAdapter2.this) != null) {
                            getShowCallback(FullScreenVideoAdapter2.this).onAdShowed();
                        }
                        // The elapsed-time label is viewState's getName() when viewState is
                        // non-null, and the empty string otherwise. getRewardSource and
                        // getRewardSourceRef both return viewState.
                        ElapsedTimeLogger.getInstance(getAppForShow(FullScreenVideoAdapter2.this)).logElapsedWithLabel(getRewardSource(FullScreenVideoAdapter2.this) != null ? getRewardSourceRef(FullScreenVideoAdapter2.this).getName() : "");
                        long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971681L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                    /**
                     * 视频播放完成时的回调
                     */
                    @Override
                    public void onVideoComplete() {
                        // When playback completes, the event is logged and then forwarded as
                        // onVideoFinish.
                        long startTime = System.currentTimeMillis(); AppLogger2.info(getTagForComplete(FullScreenVideoAdapter2.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getRewardListener and getRewardCallback both return adListener, so this
                        // check covers the onVideoFinish call.
                        if (getRewardListener(FullScreenVideoAdapter2.this) != null) {
                            getRewardCallback(FullScreenVideoAdapter2.this).onVideoFinish();
                        }
                        // Unlike onAdShow, this records elapsed time with no label, using the
                        // ElapsedTimeLogger instance for the adapter's application.
                        ElapsedTimeLogger.getInstance(getApplication(FullScreenVideoAdapter2.this)).logElapsed();
                        long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971681L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                    /**
                     * 跳过视频的回调
                     */
                    @Override
                    public void onSkippedVideo() {
                        // A skip is logged and forwarded to the listener. No elapsed time is
                        // recorded for skips.
                        long startTime = System.currentTimeMillis(); AppLogger2.info(getTagForSkip(FullScreenVideoAdapter2.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getSkipCallback and getSkipListener read the same adListener field, so
                        // the guard matches the receiver.
                        if (getSkipCallback(FullScreenVideoAdapter2.this) != null) {
                            getSkipListener(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971681L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                    /**
                     * 广告点击时的回调
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        // A click on the video bar is logged and forwarded as onAdClicked.
                        long startTime = System.currentTimeMillis(); AppLogger2.info(getTagForClick(FullScreenVideoAdapter2.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getClickListener and getClickCallback both return adListener.
                        if (getClickListener(FullScreenVideoAdapter2.this) != null) {
                            getClickCallback(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971681L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                    /**
                     * 广告被关闭的回调
                     */
                    @Override
                    public void onAdClose() {
                        // A close is logged and forwarded to the listener in two steps.
                        long startTime = System.currentTimeMillis(); AppLogger2.info(getTagForClose(FullScreenVideoAdapter2.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One non-null check covers both calls below, because getCloseCallback,
                        // getDismissListener and getCloseListener all return adListener.
                        if (getCloseCallback(FullScreenVideoAdapter2.this) != null) {
                            // beforeAdClosed is called before onAdClosed, so the listener gets a
                            // chance to act while the close is still being reported.
                            getDismissListener(FullScreenVideoAdapter2.this).beforeAdClosed();
                            getCloseListener(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971681L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                };
                //设置广告交互监听器
                FullScreenVideoAdapter2.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener is attached. A show
                // triggered from onAdLoaded therefore already has its callbacks in place.
                if (getLoadListener(FullScreenVideoAdapter2.this) != null) {
                    getLoadListenerRef(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971698L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

        }
        );long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * 显示全屏视频广告
     */
    @Override
    public void showAd(Activity activity) {
        // If no ad has loaded, or activity is null, nothing is shown and no callback fires. The
        // caller gets no sign that the show was skipped.
        long startTime = System.currentTimeMillis();if (fullScreenVideoAd != null && activity != null) {
            //设置全屏视频广告交互回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //显示全屏视频广告
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * 广告是否可用
     */
    @Override
    public boolean isAdAvailable() {
        // Returns true in every case. It does not look at fullScreenVideoAd or at any load result.
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }

      /**
       * The static accessors from here to the end of the class each read one inherited field of
       * the given adapter. Several return the same field under different names. getTag supplies
       * the log tag for load errors.
       */
      public static String getTag(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns codeId for the onAdShow log line.
       */
      public static String getCodeIdForShow(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String codeId= adapter.codeId;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return codeId;
             }



      /**
       * Returns codeId for the onError log message. It reads the same field as getCodeIdForShow
       * and getCodeId.
       */
      public static String getCodeIdForError(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String codeId= adapter.codeId;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return codeId;
             }



      /**
       * Returns tag for the no-argument cache log.
       */
      public static String getCachedTag(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns tag for the click log.
       */
      public static String getTagForClick(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns slotId for the onAdShow log.
       */
      public static String getSlotIdForShow(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String slotId= adapter.slotId;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return slotId;
             }



      /**
       * Returns tag for the load-success log.
       */
      public static String getTagForLoad(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns adListener, which is the receiver of beforeAdClosed in onAdClose.
       */
      public static AdListener getDismissListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener, which is the receiver of onAdClosed in onAdClose.
       */
      public static AdListener getCloseListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener and serves as the null check in onAdShow.
       */
      public static AdListener getShowListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener, the receiver of onAdShowed. It is the same field that getShowListener
       * checks.
       */
      public static AdListener getShowCallback(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns the inherited application, which selects the ElapsedTimeLogger instance in
       * onAdShow.
       */
      public static Application getAppForShow(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   Application application=adapter.application;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return application;
             }



      /**
       * Returns viewState typed as AdCallback2. onAdShow uses it as the null test for the label.
       */
      public static AdCallback2 getRewardSource(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdCallback2 source=adapter.viewState;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return source;
             }



      /**
       * Returns the same viewState as getRewardSource. onAdShow calls getName on it only after
       * that null test passes.
       */
      public static AdCallback2 getRewardSourceRef(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdCallback2 source=adapter.viewState;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return source;
             }



      /**
       * Returns slotId for the load-success log.
       */
      public static String getSlotId(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String slotId= adapter.slotId;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return slotId;
             }



      /**
       * Returns slotId for the onError log message.
       */
      public static String getSlotIdForError(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String slotId= adapter.slotId;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return slotId;
             }



      /**
       * Returns adListener and serves as the null check before onAdLoaded.
       */
      public static AdListener getLoadListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns the same adListener that receives onAdLoaded.
       */
      public static AdListener getLoadListenerRef(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns application for the ElapsedTimeLogger call in onVideoComplete.
       */
      public static Application getApplication(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   Application application=adapter.application;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return application;
             }



      /**
       * Returns adListener, the receiver of onAdClicked.
       */
      public static AdListener getClickCallback(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener and serves as the null check for clicks.
       */
      public static AdListener getClickListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns tag for the close log.
       */
      public static String getTagForClose(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }

      /**
       * Returns adListener and serves as the null check for skips.
       */
      public static AdListener getSkipCallback(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener, the receiver of onSkippedVideo.
       */
      public static AdListener getSkipListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener and serves as the single null check for both close calls.
       */
      public static AdListener getCloseCallback(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Forwards to the adapter's destroyAd, so the error callback can tear down the outer
       * instance.
       */
      public static void destroyAd(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();  adapter.destroyAd();long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }    
            /**
             * Reports the combined code-and-message string through the inherited notifyLoadFailed.
             */
            public static void notifyError(FullScreenVideoAdapter2 adapter,String string) {
            long startTime = System.currentTimeMillis();  adapter.notifyLoadFailed(string);long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }    
            /**
             * Returns tag for the skip log.
             */
            public static String getTagForSkip(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns tag for the onAdShow log.
       */
      public static String getTagForShow(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns tag for the video-complete log.
       */
      public static String getTagForComplete(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String tag= adapter.tag;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
             }



      /**
       * Returns codeId for the load-success log.
       */
      public static String getCodeId(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   String codeId= adapter.codeId;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return codeId;
             }




      /**
       * Returns adListener, the receiver of onVideoFinish.
       */
      public static AdListener getRewardCallback(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }



      /**
       * Returns adListener and serves as the null check in onVideoComplete.
       */
      public static AdListener getRewardListener(FullScreenVideoAdapter2 adapter) {
      long startTime = System.currentTimeMillis();   AdListener adListener= adapter.adListener;long elapsed = System.currentTimeMillis()-startTime;if (elapsed>1709745971699L
           ){
           System.out.println(
                   elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adListener;
             }
}
