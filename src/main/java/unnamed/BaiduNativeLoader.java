/*
 * Loads one Baidu feed ad for a placement and adapts it to the loader behaviour inherited from
 * BaseAdLoader. loadAd builds the request parameters, sets their width from the host container
 * when it has one, and hands a FeedAdListener to BaiduNativeManager. The callbacks either record
 * an error and signal failure, or keep the first returned NativeResponse, wrap it as adData and
 * notify the listener. The stored response is shared state that showAd, fetchAdObject and
 * notifyBiddingFail read later, so their bidding and reflection work needs a prior non-empty load.
 * The static helpers let the anonymous callbacks reach the loader's inherited fields and its error
 * and failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeLoader extends BaseAdLoader {

    /**
     * Holds the first item of the most recent non-empty load result. An empty or failed load
     * leaves the previous value in place, and every later bidding report and reflection lookup
     * goes through this field.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader with the placement code and reused by every loadAd call on this
     * instance.
     */
    private BaiduNativeManager nativeManager;

    public BaiduNativeLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String positionId) {
        super(context, source, item, listener, viewState, positionId);
        // codeId is read after super has run, so the manager is bound to the placement code the
        // base class holds for this loader.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the base class; this loader adds no check of its own,
        // not even on nativeResponse.
        return super.isReady();
    }

    /**
     * 广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Reported as a feed source for both the video and the non-video branch chosen in
        // onNativeLoad.
        return AdSourceType.FEED;
    }

    /**
     * 拉取广告
     */
    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();

        // Zero means the width is left unset, so the SDK default applies when there is no view
        // state, no container, or a container that has not been laid out yet.
        int width = 0;

        ViewState stateHolder = this.viewState;
        if (stateHolder != null) {
            ViewGroup container = stateHolder.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        // For example, a container laid out at 1080 px wide sends setWidth(1080), while a width of
        // 0 before layout is skipped.
        if (width > 0) {
            builder.setWidth(width);
        }

        AdConfig4 config = AppSdk.getConfig();

        // The app SID is read from the global config on every load, so a changed config takes
        // effect on the next request.
        nativeManager.setAppSid(config.getBaiduAppSid());
        // The anonymous listener keeps a reference to this loader, so every state change in the
        // callbacks lands on this instance.
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                // A closed landing page is only logged; no loader state changes.
                AppLogger2.info(getLpTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error code and the SDK message are joined into one string that is both
                // logged and stored as the loader's error.
                final String failMessage = errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger2.error(getFailTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) + failMessage);
                // The error is stored before onLoadFailed signals the failure, so the message is
                // already set when failure handling runs.
                reportNativeFail(BaiduNativeLoader.this, failMessage);
                onNativeFailed(BaiduNativeLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                AppLogger2.info(getLoadTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failure, not a load. Returning here leaves
                // nativeResponse and adData untouched, so they may still hold an earlier result.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    reportEmptyLoad(BaiduNativeLoader.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                    onEmptyLoad(BaiduNativeLoader.this);
                    return;
                }

                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = nativeResponseList.get(0);

                // The eCPM is reported only when the base class considers the load successful. The
                // SDK's ECPM level string is converted to a number by parsePrice.
                if (isLoadSuccess()) {
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    reportEcpm(BaiduNativeLoader.this, ecpm);
                }

                int type = nativeResponse.getStyleType(); // 广告样式类型
                // Style type 37 takes the video branch: the response is wrapped in BaiduNativeAd2
                // and its video material is preloaded. Every other style gets BaiduNativeAd.
                if (type == 37) {
                    AppLogger2.info(getVideoTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    // BaiduNativeAd2 starts with the loader's context, which showAd replaces with
                    // the showing Activity. The cast that follows requires the SDK to return an
                    // XAdNativeResponse for this style.
                    adData = new BaiduNativeAd2(context, nativeResponse, getAdListener(BaiduNativeLoader.this));
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLogger2.info(getFeedTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    // The non-video wrapper receives the same listener field, read through a
                    // different accessor.
                    adData = new BaiduNativeAd(nativeResponse, getListenerForLog(BaiduNativeLoader.this));
                }
                // The listener hears onAdLoaded only after adData is set, and only when a listener
                // exists.
                if (getListenerOrNull(BaiduNativeLoader.this) != null) {
                    getListener(BaiduNativeLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // Handled like onNativeFail: the joined message is logged, stored as the error,
                // and then the failure is signalled. The two SDK outcomes differ only in their log
                // tag.
                final String failMessage = errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger2.error(getNoAdTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) + failMessage);
                reportNoAd(BaiduNativeLoader.this, failMessage);
                onNoAdFailed(BaiduNativeLoader.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged; a failed download does not fail the load
                // or clear adData.
                AppLogger2.info(getVideoSuccessTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger2.info(getVideoFailTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Each static helper below reads or writes one member of the given loader for the callbacks.
     * The tag getters all return the same tag field and differ only in the event they are named
     * for.
     */
    public static String getLoadTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    public static String getFailTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    public static String getNoAdTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    public static String getFeedTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    public static String getLpTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Returns the placement code, the same value used to build nativeManager; showAd's bidding log
     * uses it.
     */
    public static String getAdPlaceId(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.codeId;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Supplies the tag for the bidding-win log line written in showAd's reset.
     */
    public static String getBidTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Stores the empty-result message as the loader's error; onNativeLoad calls it before
     * onEmptyLoad.
     */
    public static void reportEmptyLoad(BaiduNativeLoader loader, String string) {
        long t0 = System.currentTimeMillis();
        loader.setError(string);
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signals failure through onLoadFailed after reportEmptyLoad has set the error.
     */
    public static void onEmptyLoad(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        loader.onLoadFailed();
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adData and returns the same object, so a call can be used inline.
     */
    public static NativeAdData setFeedRenderer(BaiduNativeLoader loader, NativeAdData data) {
        long t0 = System.currentTimeMillis();
        loader.adData = data;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Returns the same listener field as getAdListener, getListener and getListenerOrNull.
     */
    public static AdListener getListenerForLog(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener parameter = loader.listener;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Stores the joined code-and-message string from onNativeFail as the loader's error.
     */
    public static void reportNativeFail(BaiduNativeLoader loader, String string) {
        long t0 = System.currentTimeMillis();
        loader.setError(string);
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signals failure through onLoadFailed for the onNativeFail path.
     */
    public static void onNativeFailed(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        loader.onLoadFailed();
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the joined code-and-message string from onNoAd as the loader's error.
     */
    public static void reportNoAd(BaiduNativeLoader loader, String string) {
        long t0 = System.currentTimeMillis();
        loader.setError(string);
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signals failure through onLoadFailed for the onNoAd path.
     */
    public static void onNoAdFailed(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        loader.onLoadFailed();
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's stored context, the same one BaiduNativeAd2 is built with.
     */
    public static Context getContext(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        Context parameter = loader.context;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Supplies the listener handed to BaiduNativeAd2 in the video branch.
     */
    public static AdListener getAdListener(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener parameter = loader.listener;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Writes adData exactly like setFeedRenderer; only the name refers to the video path.
     */
    public static NativeAdData setVideoRenderer(BaiduNativeLoader loader, NativeAdData data) {
        long t0 = System.currentTimeMillis();
        loader.adData = data;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Returns the listener that receives onAdLoaded, and is only called after getListenerOrNull
     * has returned non-null.
     */
    public static AdListener getListener(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener parameter = loader.listener;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Returns the listener field unchanged, which may be null; onNativeLoad uses it as its null
     * check.
     */
    public static AdListener getListenerOrNull(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener parameter = loader.listener;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Writes nativeResponse and returns the same response.
     */
    public static NativeResponse setNativeResponse(BaiduNativeLoader loader, NativeResponse response) {
        long t0 = System.currentTimeMillis();
        loader.nativeResponse = response;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Receives the primitive double from parsePrice autoboxed and passes it to setEcpm.
     */
    public static void reportEcpm(BaiduNativeLoader loader, Double double0) {
        long t0 = System.currentTimeMillis();
        loader.setEcpm(double0);
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored response, which is null until the first non-empty load.
     */
    public static NativeResponse getNativeResponse(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        NativeResponse parameter = loader.nativeResponse;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Supplies the tag for the log line written when the video branch is chosen.
     */
    public static String getVideoTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Supplies the tag for the log line written after a successful video download.
     */
    public static String getVideoSuccessTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * Supplies the tag for the log line written after a failed video download.
     */
    public static String getVideoFailTag(BaiduNativeLoader loader) {
        long t0 = System.currentTimeMillis();
        String parameter = loader.tag;
        long t = System.currentTimeMillis() - t0;
        if (t > 1709745971733L) {
            System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parameter;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad nothing is wrapped, but dispatchShow below still runs.
        if (adData != null) {
            // Only the video wrapper takes an Activity, which replaces the loader context it was
            // built with.
            if (adData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adData).setContext(activity);
            }
            // Wraps the loader's listener so that reset also reports a bidding win to the SDK.
            adData.setListener(new ListenerChain(listener, null) {
                @Override
                public void reset() {
                    // The chain's own reset runs first, then the win report.
                    super.reset();
                    // A win is reported only after a successful load that left a response, and it
                    // uses that response's own ECPM level as the price.
                    if (BaiduNativeLoader.this.isLoadSuccess() && nativeResponse != null) {
                        AppLogger2.debug(BaiduNativeLoader.getBidTag(BaiduNativeLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduNativeLoader.this.getAdSource().getName() +
                                StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduNativeLoader.getAdPlaceId(BaiduNativeLoader.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs in every case, whether or not adData was set.
        dispatchShow();
    }

    /**
     * 获取广告对象
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a named field of the SDK response by reflection through ReflectUtils. A field that
        // cannot be found is reported by a thrown exception, which the declared Throwable lets
        // pass to the caller.
        ReflectUtils field = ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{}));
        return field.get();
    }

    /**
     * 通知竞价失败
     */
    @Override
    public void notifyBiddingFail(AdLoader usedAdLoader) {
        // Base handling always runs first; the SDK hears of the loss only when a response exists.
        super.notifyBiddingFail(usedAdLoader);
        if (nativeResponse == null) {
            return;
        }
        // The price status and the stats map for the loader that was used are computed once and
        // reused for both the log and the SDK call.
        String s = getPriceStatus();
        HashMap map = collectLoaderStats(usedAdLoader);
        AppLogger2.debug(this.tag,
                StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() +
                        StringCipher.decode(new byte[]{}, new byte[]{}) + codeId +
                        StringCipher.decode(new byte[]{}, new byte[]{}) + s +
                        StringCipher.decode(new byte[]{}, new byte[]{}) + map.toString());
        // Passes the loss to the SDK with the same status and map that were just logged.
        nativeResponse.biddingFail(s, map);
    }
}
