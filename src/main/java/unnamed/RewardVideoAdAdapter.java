/*
 * Adapts a rewarded video ad from the KsAdSDK library into the app's ad pipeline. onLoadComplete
 * hands loadRewardAd to the inherited runWhenSdkReady, and the SDK's load callback either stores
 * the first returned ad in rewardVideoAd and tells adListener it loaded, or marks the load failed
 * and reports why. showAd attaches an interaction listener, builds a play config, registers this
 * instance's positionKey and tags with ActivityLifecycleTracker2, and then starts playback. The
 * listener forwards click, dismiss, playback, skip and reward events to adListener and updates
 * documentSettings from the tracker's answers. The static one-line accessors read or write the
 * inherited logTag, adListener and documentSettings fields, or this class's own fields, and are
 * how the anonymous listeners reach this instance's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Bidding-capable rewarded video adapter whose isPreloadEnabled and isBiddingEnabled both return
 * true. rewardVideoAd stays null until a load succeeds, so showAd and getAdInfo depend on a
 * successful load happening first.
 */
public class RewardVideoAdAdapter extends KsBiddingAd {
    /**
     * Holds the ad from the most recent successful load. It is null before then, and showAd
     * returns without doing anything while it is null or reports the ad as not enabled.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Keyword list that showAd registers with ActivityLifecycleTracker2 together with positionKey.
     * The constructor fills it once with a single entry.
     */
    private ArrayList<String> tags;
    /**
     * Key used both to register with ActivityLifecycleTracker2 in showAd and to remove that
     * registration in onVideoPlayStart and onVideoPlayError. The constructor's positionKey
     * argument is passed only to super; this field is built separately.
     */
    private String positionKey;

    public RewardVideoAdAdapter(Context context,
                                BaseAdLoader2 adLoader,
                                PositionConfigBean.PositionConfigItem item,
                                AdListener adListener,
                                ViewState viewState, String positionKey) {
        // super runs first, so item is already stored in the base class before this class's fields
        // are set.
        super(context, adLoader, item, adListener, viewState, positionKey);
        // Concatenates a fixed prefix, the item's position type and this object's hashCode. For
        // example, position type 3 and hashCode 12345 give the prefix followed by "312345". The
        // hashCode suffix lets adapters of the same position type register under different keys.
        this.positionKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType() + hashCode();
        this.tags = new ArrayList<>();
        // Adds the single keyword registered along with positionKey each time showAd runs.
        this.tags.add(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true without checking anything. The timing lines around it do not affect the result.
     */
    @Override
    public boolean isPreloadEnabled() {
        long time = System.currentTimeMillis();
        long time1 = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed this fixed threshold. Here the
        // elapsed time spans two back-to-back clock reads.
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the SDK's AdInfo for the loaded ad by reading a field of rewardVideoAd through
     * reflection. rewardVideoAd must be non-null, or getClass throws NullPointerException.
     * getDeclaredField looks only at fields declared on the ad's exact runtime class and throws
     * NoSuchFieldException if the name is not found there. A field of another type fails the cast
     * with ClassCastException. Every one of these errors reaches the caller through the throws
     * Throwable clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long time = System.currentTimeMillis();
        Field adInfo = rewardVideoAd.getClass().getDeclaredField(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // Lets get read the field even if it is not public. Without this call, a private field
        // would make get throw IllegalAccessException.
        adInfo.setAccessible(true);
        AdInfo info = (AdInfo) adInfo.get(rewardVideoAd);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Does not load directly. It passes loadRewardAd as a callback to the inherited
     * runWhenSdkReady, which decides when the request is made.
     */
    @Override
    public void onLoadComplete() {
        long time = System.currentTimeMillis();
        runWhenSdkReady(this::loadRewardAd);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a KsScene from the inherited buildScene builder and starts an asynchronous rewarded
     * video request. The method returns right away, and the outcome arrives only through one of
     * the listener's callbacks.
     */
    private void loadRewardAd() {
        long time = System.currentTimeMillis();
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(
                scene, new KsLoadManager.RewardVideoAdListener() {
            // This callback only runs the timing lines. All storing, success and failure handling
            // happens in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long time = System.currentTimeMillis();
                long time1 = System.currentTimeMillis();
                if (time1 - time > 1709745971617L) {
                    System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long time = System.currentTimeMillis();
                AppLogger2.error(getLoadTag(RewardVideoAdAdapter.this),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                // Only the first element is used. A null list, an empty list or a null first
                // element all count as "no ad". With two ads returned, the first is stored and the
                // second is ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // The media extra info is applied before the load listener is told, so
                    // anything applyExtra sets is already in place when onAdLoaded runs.
                    applyExtra(rewardVideoAd.getMediaExtraInfo());
                    // Null check on adListener. getLoadListenerCheck and getLoadListener both
                    // return that same field, so the call below cannot hit a null listener.
                    if (getLoadListenerCheck(RewardVideoAdAdapter.this) != null) {
                        getLoadListener(RewardVideoAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // Marks the adapter failed first and then reports it, in the same order
                    // onError uses.
                    markLoadFailedNoAd(RewardVideoAdAdapter.this);
                    reportNoAd(RewardVideoAdAdapter.this, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                long time1 = System.currentTimeMillis();
                if (time1 - time > 1709745971617L) {
                    System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String msg) {
                long time = System.currentTimeMillis();
                AppLogger2.error(getLoadErrorTag(RewardVideoAdAdapter.this),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code
                                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + msg);
                markLoadFailed(RewardVideoAdAdapter.this);
                // The failure text is the code, a separator and the message. For example, code 5
                // and message "m" become "5", then the separator, then "m".
                reportLoadError(RewardVideoAdAdapter.this,
                        code + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + msg);
                long time1 = System.currentTimeMillis();
                if (time1 - time > 1709745971617L) {
                    System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long time = System.currentTimeMillis();
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // The interaction listener is set before showRewardVideoAd is called, so events from the
        // start of playback reach it.
        rewardVideoAd.setRewardAdInteractionListener(
                new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getClickTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(RewardVideoAdAdapter.this) != null) {
                            // setApproved takes isRepeatTap's answer at the moment of the click,
                            // so the stored flag reflects tracker state then, not at load time.
                            getRewardTrackerForClick(RewardVideoAdAdapter.this).setApproved(
                                    ActivityLifecycleTracker2.getInstance().isRepeatTap());
                            getClickListener(RewardVideoAdAdapter.this).onAdClicked();
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getPageDismissTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getCloseCheckListener(RewardVideoAdAdapter.this) != null) {
                            getRewardTrackerForClose(RewardVideoAdAdapter.this).setApproved(
                                    ActivityLifecycleTracker2.getInstance().isRepeatTap());
                            getCloseListenerForDismiss(RewardVideoAdAdapter.this).onAdClosed2();
                            getCloseListener(RewardVideoAdAdapter.this).onAdClosed();
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getPlayStartTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        // removeMatchedKey uses the key that showAd registered just before
                        // playback, and its boolean result becomes the pinned flag. If showAd had
                        // not registered the key first, there would be nothing here to match.
                        boolean hasActed = ActivityLifecycleTracker2.getInstance()
                                .removeMatchedKey(getPositionKeyValue(RewardVideoAdAdapter.this));
                        getRewardTracker(RewardVideoAdAdapter.this).setPinned(hasActed);
                        // markSeen receives a fixed label and the ad position name from
                        // documentSettings, and its result sets the enabled flag below.
                        boolean enableExpand = ActivityLifecycleTracker2.getInstance()
                                .markSeen(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                                        getVideoPlayInfo(RewardVideoAdAdapter.this).getAdPosName());
                        getRewardTrackerForStart(RewardVideoAdAdapter.this).setEnabled(enableExpand);

                        // start2 is forwarded only when adListener is non-null, but the tracker
                        // and documentSettings updates above run either way.
                        if (getPlayStartCheckListener(RewardVideoAdAdapter.this) != null) {
                            getPlayStartListener(RewardVideoAdAdapter.this).start2();
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getPlayEndTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getPlayEndCheckListener(RewardVideoAdAdapter.this) != null) {
                            getPlayEndListener(RewardVideoAdAdapter.this).onVideoFinish();
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long time = System.currentTimeMillis();
                        ActivityLifecycleTracker2.getInstance()
                                .removeMatchedKey(getPositionKeyValue(RewardVideoAdAdapter.this));
                        AppLogger2.info(getPlayErrorTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code
                                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + extra);
                        // recordShowError gets the code and extra joined by a separator, while
                        // onPlayError below gets the raw code and a message built from a prefix
                        // plus extra.
                        setErrorMessage(RewardVideoAdAdapter.this,
                                code + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + extra);
                        onPlayError(code, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + extra);
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long skipTime) {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getSkipTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getSkipCheckListener(RewardVideoAdAdapter.this) != null) {
                            getSkipListener(RewardVideoAdAdapter.this).onSkippedVideo();
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getRewardVerifyTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getRewardVerifyCheckListenerForVerify(RewardVideoAdAdapter.this) != null) {
                            getRewardVerifyListener(RewardVideoAdAdapter.this).onRewardFinish();
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int stepType, int stepStatus) {
                        long time = System.currentTimeMillis();
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int type) {
                        long time = System.currentTimeMillis();
                        AppLogger2.info(getExtraRewardVerifyTag(RewardVideoAdAdapter.this),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + type);
                        if (type == 1) {
                            if (getRewardVerifyCheckListener(RewardVideoAdAdapter.this) != null) {
                                // The instanceof check and the cast are applied to values from
                                // getExtraRewardListener and getRewardListener. Both return
                                // adListener, so the cast is covered by the check. Listeners that
                                // are not AdEventListener get no extra reward event.
                                if (getExtraRewardListener(RewardVideoAdAdapter.this) instanceof AdEventListener) {
                                    ((AdEventListener) getRewardListener(RewardVideoAdAdapter.this))
                                            .onAdExtraReward(new AdDataInfo());
                                }
                            }
                        } else {
                            AppLogger2.warn(getExtraRewardTag(RewardVideoAdAdapter.this),
                                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + type
                                            + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        long time1 = System.currentTimeMillis();
                        if (time1 - time > 1709745971618L) {
                            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // Playback is configured for portrait, since showLandscape is false.
        KsVideoPlayConfig config =
                new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // soundMode 0 leaves the SDK's sound default untouched. A value of 1 turns sound off, and
        // any other nonzero value turns it on. For example, soundMode 2 gives
        // setVideoSoundEnable(true).
        if (soundMode != 0) {
            // 是否开启音频
            config.setVideoSoundEnable(soundMode != 1);
        }
        // Registration must come before showRewardVideoAd, so that onVideoPlayStart and
        // onVideoPlayError can find and remove this key.
        ActivityLifecycleTracker2.getInstance().registerKeywords(positionKey, tags);

        rewardVideoAd.showRewardVideoAd(activity, config);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a show failure to adListener. An AdEventListener receives a StatusInfo carrying the
     * code and message, a plain AdListener gets the no-argument onAdShowFailed, and a null
     * listener gets nothing.
     */
    public void onPlayError(int code, String message) {
        long time = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdEventListener) {
                ((AdEventListener) adListener).onAdShowFailed(new StatusInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag. Every static get...Tag accessor in this class returns this
     * same field; only its call site differs.
     */
    public static String getSkipTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited adListener. Every static accessor here that returns AdListener reads
     * this same field, so a null check through one accessor covers a call through another.
     */
    public static AdListener getPlayStartListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getSkipListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPageDismissTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getCloseListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls setLoadFailed. markLoadFailed does exactly the same and is used by the load error
     * path, while this one is used by the no-ad path.
     */
    public static void markLoadFailedNoAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        rewardVideoAdAdapter.setLoadFailed();
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the play-end callback, which null-checks it through
     * getPlayEndCheckListener before calling onVideoFinish.
     */
    public static AdListener getPlayEndListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited documentSettings. getVideoPlayInfo and the getRewardTrackerFor...
     * accessors return the same object, so the pinned, enabled and approved flags all land on one
     * instance.
     */
    public static DocumentSettings getRewardTracker(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        DocumentSettings documentSettings = rewardVideoAdAdapter.documentSettings;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return documentSettings;
    }

    public static String getPlayErrorTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRewardVerifyTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used only as the null test before getLoadListener's onAdLoaded call, and both read the same
     * field.
     */
    public static AdListener getLoadListenerCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same body as markLoadFailedNoAd; it calls setLoadFailed from onError before the failure is
     * reported.
     */
    public static void markLoadFailed(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        rewardVideoAdAdapter.setLoadFailed();
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for onVideoPlayStart's start2 call, reading the same field getPlayStartListener
     * returns.
     */
    public static AdListener getPlayStartCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getPlayEndCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the ad position name that onVideoPlayStart passes to markSeen.
     */
    public static DocumentSettings getVideoPlayInfo(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        DocumentSettings documentSettings = rewardVideoAdAdapter.documentSettings;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return documentSettings;
    }

    public static AdListener getClickCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Delegates to the inherited recordShowError with the already formatted "code, separator,
     * extra" text.
     */
    public static void setErrorMessage(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        long time = System.currentTimeMillis();
        rewardVideoAdAdapter.recordShowError(str);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for the two close calls in onPageDismiss.
     */
    public static AdListener getCloseCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns this class's positionKey, the one built in the constructor, not the argument passed
     * to super.
     */
    public static String getPositionKeyValue(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.positionKey;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Target of setEnabled in onVideoPlayStart.
     */
    public static DocumentSettings getRewardTrackerForStart(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        DocumentSettings documentSettings = rewardVideoAdAdapter.documentSettings;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return documentSettings;
    }

    public static String getPlayEndTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the given ad on the adapter and returns that same argument, so the call can sit
     * inside an expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdAdapter rewardVideoAdAdapter, KsRewardVideoAd rewardVideoAd) {
        long time = System.currentTimeMillis();
        rewardVideoAdAdapter.rewardVideoAd = rewardVideoAd;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getLoadTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadErrorTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getExtraRewardTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Target of setApproved in onPageDismiss.
     */
    public static DocumentSettings getRewardTrackerForClose(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        DocumentSettings documentSettings = rewardVideoAdAdapter.documentSettings;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return documentSettings;
    }

    /**
     * Null guard used by onExtraRewardVerify for type 1.
     */
    public static AdListener getRewardVerifyCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExtraRewardVerifyTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPlayStartTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdAdapter.logTag;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the formatted load error text to the inherited notifyLoadFailed. reportNoAd makes the
     * same call and differs only by call site.
     */
    public static void reportLoadError(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        long time = System.currentTimeMillis();
        rewardVideoAdAdapter.notifyLoadFailed(str);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, which is null until a load has succeeded.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = rewardVideoAdAdapter.rewardVideoAd;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Passes the no-ad message to notifyLoadFailed after markLoadFailedNoAd has already run.
     */
    public static void reportNoAd(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        long time = System.currentTimeMillis();
        rewardVideoAdAdapter.notifyLoadFailed(str);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the listener that onExtraRewardVerify casts to AdEventListener.
     */
    public static AdListener getRewardListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Target of setApproved in onAdClicked.
     */
    public static DocumentSettings getRewardTrackerForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        DocumentSettings documentSettings = rewardVideoAdAdapter.documentSettings;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return documentSettings;
    }

    /**
     * Null guard for onRewardVerify's onRewardFinish call.
     */
    public static AdListener getRewardVerifyCheckListenerForVerify(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener for onAdClosed2, which is called before onAdClosed on the same object.
     */
    public static AdListener getCloseListenerForDismiss(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null guard for the onSkippedVideo call in onVideoSkipToEnd.
     */
    public static AdListener getSkipCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdLoaded after the null check via
     * getLoadListenerCheck.
     */
    public static AdListener getLoadListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used only for the instanceof test in onExtraRewardVerify.
     */
    public static AdListener getExtraRewardListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdClicked after the approved flag is set.
     */
    public static AdListener getClickListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onRewardFinish.
     */
    public static AdListener getRewardVerifyListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long time = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdAdapter.adListener;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1709745971618L) {
            System.out.println(time1 - time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
