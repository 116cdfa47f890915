/*
 * Loads and shows a full-screen video ad through the openadsdk TTAdNative API as one bidding ad
 * source. onLoadComplete builds an AdSlot with buildAdSlot8 and starts an asynchronous load. On
 * success the callback stores the TTFullScreenVideoAd, wires download and interaction listeners,
 * and tells the shared AdListener the ad is loaded; on error it resets load state and reports
 * failure. showAd has an effect only after a successful load, because it skips showing while
 * fullScreenVideoAd is null. getBidToken reuses buildAdSlot8 to request a bidding token, getAdInfo
 * reaches into the loaded ad by reflection, and the static accessors let the anonymous callbacks
 * read the inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Extends CsjBiddingTask, from which it inherits codeId, bidAdm, tag, slotKey, listener,
 * application and reportInfo, and overrides its getAdSourceType, isCacheValid, onLoadComplete,
 * showAd, getBidToken and getAdInfo.
 */
public  class FullScreenVideoAdSource extends CsjBiddingTask {


    /**
     * Returns the inherited tag for onAdShow's log line. getCachedTag, getClickTag, getErrorTag,
     * getCompleteTag, getCloseTag, getAdUnitName and getSkipTag below read this same field for
     * their own callbacks, so changing tag changes every one of those log tags at once.
     */
    public static String getShowTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Log tag for the no-argument onFullScreenVideoCached callback.
     */
    public static String getCachedTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Log tag for onAdVideoBarClick.
     */
    public static String getClickTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onAdShow only as the null check before getReportInfo supplies the label. Both read
     * the same reportInfo field, so the check and the read agree.
     */
    public static ViewState getReportHolder(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        ViewState reportInfo = source.reportInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportInfo;
    }

    /**
     * Supplies the reportInfo whose getName() labels the elapsed-time entry logged when the ad
     * shows.
     */
    public static ViewState getReportInfo(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        ViewState reportInfo = source.reportInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportInfo;
    }

    /**
     * codeId for the load-success log line. getCodeIdInfo and getCodeIdLog return the same field
     * for the error and show logs.
     */
    public static String getCodeId(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Log tag for the load-error callback.
     */
    public static String getErrorTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener that receives onVideoFinish. Like every AdListener accessor in this class, it
     * returns the single inherited listener field, so the null check and the call in each callback
     * reach the same object.
     */
    public static AdListener getCompleteCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompleteTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Application passed to ElapsedTimeLogger.getInstance when a video completes. getApplication
     * returns the same field for the show path.
     */
    public static Application getAdApplication(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        Application application = source.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener getClickListener(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard on the load-success path; getLoadListener then makes the onAdLoaded call on the
     * same listener.
     */
    public static AdListener getLoadCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * codeId for the load-error log line.
     */
    public static String getCodeIdInfo(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener getShowListener(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for onAdClose.
     */
    public static String getCloseTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * codeId for the show log line.
     */
    public static String getCodeIdLog(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Lets the load-error callback call the inherited resetLoadState from inside the anonymous
     * listener.
     */
    public static void resetState(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        source.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * slotKey for the show log line. getSlotKey serves the error log and getLoadSlotKey the
     * load-success log, and all three read the same field.
     */
    public static String getSlotKeyTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String slotKey = source.slotKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotKey;
    }

    public static Application getApplication(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        Application application = source.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Used by onAdClose as the null guard before getCloseCallback and getCloseListener fire
     * onAdClosing and then onAdClosed on the same listener.
     */
    public static AdListener getRewardCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getSkipListener(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the combined error code and message to the inherited onLoadFailed. onError calls it
     * only after resetState.
     */
    public static void notifyLoadFailed(FullScreenVideoAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Interaction callbacks created when a load succeeds, kept so that showAd can attach them
     * again before showing. The field is null until the first successful load and is replaced on
     * each later one.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Null guard on the click path; getClickListener then fires onAdClicked.
     */
    public static AdListener getClickCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadListener(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the load-success line.
     */
    public static String getAdUnitName(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getCloseCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getSkipCallback(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard for onVideoComplete; getCompleteCallback then fires onVideoFinish.
     */
    public static AdListener getCompleteListener(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotKey(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String slotKey = source.slotKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotKey;
    }

    public static String getLoadSlotKey(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String slotKey = source.slotKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotKey;
    }

    /**
     * Log tag for onSkippedVideo.
     */
    public static String getSkipTag(FullScreenVideoAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Loaded ad, set only in onFullScreenVideoAdLoad. showAd and getAdInfo depend on it. It stays
     * null after a failed load, and showAd then skips showing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Hands every argument unchanged to CsjBiddingTask and sets nothing of its own. As a result,
     * fullScreenVideoAd and interactionListener start null, and a load must succeed before showAd
     * does anything.
     */
    public FullScreenVideoAdSource(Context context, BaseAdLoader2 base,
                                   PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener adListener,
                                   ViewState viewState, String codeId) {
        super(context, base,
                positionConfigItem,
                adListener, viewState, codeId);
    }

    /**
     * Identifies this source as AdSourceType.FULL_VIDEO.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Returns true on every call, without consulting fullScreenVideoAd.
     */
    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the load rather than finishing it. It builds the slot, gets a TTAdNative from
     * createAdNative2, calls loadFullScreenVideoAd and returns at once; the outcome arrives later
     * through the callbacks below.
     */
    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        final AdSlot adSlot = buildAdSlot8();

        final TTAdNative mTTAdNative = createAdNative2();

        // The anonymous listener reaches the inherited fields through the static accessors above,
        // each time passing FullScreenVideoAdSource.this.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the failure with the listener's own toString() (unqualified inside the
                // anonymous class, so not the source's), then slotKey, codeId, the error code and
                // the message, with StringDecoder pieces between them.
                AppLogger2.error(getErrorTag(FullScreenVideoAdSource.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdInfo(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Load state is reset before the failure is reported, so anything that
                // onLoadFailed triggers runs after the reset.
                resetState(FullScreenVideoAdSource.this);
                // The failure text joins the code and the message around a StringDecoder piece.
                // For example, code 5 with message "timeout" gives "5", then the piece, then
                // "timeout".
                notifyLoadFailed(FullScreenVideoAdSource.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getAdUnitName(FullScreenVideoAdSource.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadSlotKey(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdSource.this));
                // The ad is stored first, so that handleExtras, the listeners and any showAd call
                // made from onAdLoaded all see the new ad.
                fullScreenVideoAd = ad;
                // Passes the ad's media extra info to the inherited handleExtras before any
                // listeners are attached.
                handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                // A new AppDownloadCallback is attached here and again in showAd.
                fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());

                // Built once per successful load and kept in the field so that showAd can reattach
                // it. Each callback checks the shared listener for null before calling it.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(getShowTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKeyTag(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdLog(FullScreenVideoAdSource.this));

                        if (getShowListener(FullScreenVideoAdSource.this) != null) {
                            getShowCallback(FullScreenVideoAdSource.this).onAdShowed();
                        }

                        // Records elapsed time labelled with reportInfo's name, or with an empty
                        // label when reportInfo is null.
                        ElapsedTimeLogger.getInstance(getApplication(FullScreenVideoAdSource.this)).logElapsedWithLabel(getReportHolder(FullScreenVideoAdSource.this) != null ? getReportInfo(FullScreenVideoAdSource.this).getName() : "");

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971664L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(getClickTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getClickCallback(FullScreenVideoAdSource.this) != null) {
                            getClickListener(FullScreenVideoAdSource.this).onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971664L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(getCloseTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // When the listener exists, onAdClosing is called before onAdClosed, both
                        // on the same object.
                        if (getRewardCallback(FullScreenVideoAdSource.this) != null) {
                            getCloseCallback(FullScreenVideoAdSource.this).onAdClosing();
                            getCloseListener(FullScreenVideoAdSource.this).onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971664L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(getCompleteTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getCompleteListener(FullScreenVideoAdSource.this) != null) {
                            getCompleteCallback(FullScreenVideoAdSource.this).onVideoFinish();
                        }

                        // Completion logs elapsed time without a label, unlike the labelled entry
                        // written on show.
                        ElapsedTimeLogger.getInstance(getAdApplication(FullScreenVideoAdSource.this)).logElapsed();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971664L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(getSkipTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getSkipListener(FullScreenVideoAdSource.this) != null) {
                            getSkipCallback(FullScreenVideoAdSource.this).onSkippedVideo();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971664L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded fires, so a show started
                // from that callback already reports its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is the last step, after the ad has been stored and wired.
                if (getLoadCallback(FullScreenVideoAdSource.this) != null) {
                    getLoadListener(FullScreenVideoAdSource.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache notice without the ad: it only writes a log line.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getCachedTag(FullScreenVideoAdSource.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache notice with the ad: it takes no action on the ad passed in.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971702L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot used for both loading and bid tokens: codeId, a 500 by 500 express
     * view size, deep-link support and orientation 1, plus the bid payload when one is set.
     */
    public final AdSlot buildAdSlot8() {
        long startTime = System.currentTimeMillis();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so withBid runs only when bidAdm holds
        // text; otherwise the slot is a plain request without a bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // 额外处理
        applyBuilderParams(builder);

        // applyBuilderParams above runs after the fixed settings and the bid, on the same builder,
        // so whatever it sets is included in the AdSlot that build() produces here.
        AdSlot adSlot = builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    /**
     * Shows the ad only when a load has succeeded and an Activity is given; otherwise it returns
     * without showing anything or calling any listener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are set again right before showing, reusing the interactionListener
            // created at load time, so events still reach this source's AdListener.
            fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Uses the GAME_GIFT_BONUS scene constant and passes null as the last argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds a fresh slot through buildAdSlot8, so codeId, size, orientation, applyBuilderParams
     * and any bidAdm all shape the token request. The true and 8 arguments are passed to
     * getBiddingToken as they stand.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Walks into the loaded ad by reflection: it reads a field of fullScreenVideoAd, then a field
     * of that object, then invokes a no-argument method on the result. Names come from
     * StringDecoder, and an exception from any step propagates to the caller, who must handle
     * Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(fullScreenVideoAd);
        ReflectUtils reflect1 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectUtils reflect2 = ReflectUtils.reflect((Object) reflect1.get());

        ReflectUtils reflect4 = reflect2.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectUtils reflect5 = ReflectUtils.reflect((Object) reflect4.get());

        ReflectUtils reflect7 = reflect5.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // ReflectUtils.get() is generic, so this assignment casts the result to JSONObject; a
        // result of any other type fails with a ClassCastException.
        JSONObject jsonObject = reflect7.get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
