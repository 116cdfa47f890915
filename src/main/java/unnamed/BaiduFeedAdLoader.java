/*
 * Loads one native feed ad for a single ad unit through the Baidu SDK's BaiduNativeManager and
 * reports the outcome to the shared loader base class. loadAd sends the request, and the SDK's
 * FeedAdListener callbacks carry the result. On an empty list, no ad, or a failure, the loader is
 * marked failed and loadNext is called. On success the first NativeResponse is stored, priced by
 * its eCPM level and wrapped as loadedAd, and the listener is told. Later, showAd binds the
 * wrapper to an Activity and reports a bidding win on reset, while notifyBiddingFailed reports a
 * loss. The static helpers read and write a given loader's inherited fields for the anonymous
 * callback classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * A bidding-aware feed loader. Its state is filled in by loadAd's callbacks and read by showAd,
 * fetchAdObject and notifyBiddingFailed, so loadAd has to succeed before those calls have a
 * response to work with.
 */
public class BaiduFeedAdLoader extends BaseAdLoader {
    /**
     * Bound to one ad unit when the loader is built and reused for every loadAd call on this
     * loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list. The show-time win report and the loss
     * report both check it for null before using it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState viewState, String positionId) {
        super(context, source, positionConfig, listener, viewState, positionId);
        // The manager is created after super(...) because adUnitId is an inherited field that the
        // base constructor fills in. Reading it earlier would hand the SDK an unset unit id.
        this.nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    /**
     * Returns FEED on every call, whatever has been loaded, so the base class treats this source
     * as a feed placement.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // buildRequestParameters comes from the base class and returns a builder. build() turns it
        // into the RequestParameters that loadFeedAd expects.
        RequestParameters requestParameters = buildRequestParameters().build();
        // Sets the app SID from the config's getServerTime value before loadFeedAd, so the manager
        // already holds it when the request is sent.
        this.nativeManager.setAppSid(AppContextProvider.getConfig().getServerTime());
        // The listener is anonymous, so each callback reaches the loader through
        // BaiduFeedAdLoader.this or the static helpers below. The three outcomes each end
        // differently: a filled ad notifies onAdLoaded, while the empty, no-ad and failure paths
        // mark the load failed and move on with loadNext.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                Logger2.info(BaiduFeedAdLoader.getVideoTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are handled the same way. Both mark the load
                // failed and fall through to the next source without touching nativeResponse or
                // loadedAd.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    BaiduFeedAdLoader.reportEmptyLoad(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.fallbackAfterEmpty(BaiduFeedAdLoader.this);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1709745971736L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any extra responses in the list are
                // dropped. Because this assignment comes before the price and wrapper steps, both
                // of them read this response.
                BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, nativeResponses.get(0));
                // A price is set only when the base class reports a successful load. The eCPM
                // level string from the SDK is turned into a double by parsePrice and stored with
                // setEcpmPrice.
                if (BaiduFeedAdLoader.this.isLoadSuccess()) {
                    double price = BaiduFeedAdLoader.this.parsePrice(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    BaiduFeedAdLoader.applyEcpmPrice(BaiduFeedAdLoader.this, price);
                }
                BaiduFeedAdLoader self = BaiduFeedAdLoader.this;
                // The wrapper starts out holding the loader's construction-time context. showAd
                // later swaps that for the Activity it is given.
                BaiduFeedAdLoader.setLoadedAd(self, new NativeAdWrapper(BaiduFeedAdLoader.getContext(self), BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getListener(BaiduFeedAdLoader.this)));
                // getLoadListener and getAdListener both return the same listener field, so this
                // null check guards the onAdLoaded call that follows.
                if (BaiduFeedAdLoader.getLoadListener(BaiduFeedAdLoader.this) != null) {
                    BaiduFeedAdLoader.getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1709745971736L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Joins the numeric SDK code and the SDK message around a fixed separator. The
                // same text is logged and passed to markLoadFailed.
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(BaiduFeedAdLoader.getPlacementId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is recorded before loadNext is called, so the base class already
                // sees this source as failed when the next one starts.
                BaiduFeedAdLoader.reportNoAd(BaiduFeedAdLoader.this, msg);
                BaiduFeedAdLoader.requestNextAd(BaiduFeedAdLoader.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971736L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String reason) {
                long startTime = System.currentTimeMillis();
                // Built the same way as the no-ad message, from the reason code, a fixed separator
                // and the SDK's reason text.
                String msg = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                Logger2.error(BaiduFeedAdLoader.getLogKey(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // onNativeFail takes the same path as onNoAd: mark the load failed, then call
                // loadNext.
                BaiduFeedAdLoader.reportLoadFailure(BaiduFeedAdLoader.this, msg);
                BaiduFeedAdLoader.notifyLoadFailure(BaiduFeedAdLoader.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971736L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video caching results are only logged, and they do not change the load state or
                // the listener calls.
                long startTime = System.currentTimeMillis();
                Logger2.info(BaiduFeedAdLoader.getCodeKey(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971736L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger2.error(BaiduFeedAdLoader.getTagKey(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971736L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // No action is taken when the landing page closes.
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971736L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below each take the loader as an argument, so the anonymous callback
     * classes can reach inherited fields through them.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Context result = loader.context;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getCodeKey, getVideoTag, getTagKey, getPlacementId, getLogKey and getSlotId all return
     * slotId. Here it serves as the log tag.
     */
    public static String getCodeKey(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same listener field as getListener and getAdListener.
     */
    public static AdListener getLoadListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener result = loader.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTagKey(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * fallbackAfterEmpty, notifyLoadFailure and requestNextAd all come down to loadNext. They
     * differ only by which callback calls them.
     */
    public static void fallbackAfterEmpty(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadFailure(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener result = loader.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * reportEmptyLoad, reportNoAd and reportLoadFailure all pass the message to markLoadFailed.
     */
    public static void reportEmptyLoad(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = loader.nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns loadedAd, which showAd reads, and returns the same value.
     */
    public static NativeAdData setLoadedAd(BaiduFeedAdLoader loader, NativeAdData loadedAd) {
        long startTime = System.currentTimeMillis();
        loader.loadedAd = loadedAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedAd;
    }

    /**
     * Assigns the field and returns the value passed in, so the caller can use the result
     * directly.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getPlacementId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogKey(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * parsePrice returns a double, which is boxed to Double on the way in here.
     */
    public static void applyEcpmPrice(BaiduFeedAdLoader loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setEcpmPrice(price);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestNextAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoAd(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadFailure(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the Baidu ad unit id that the manager was built with. It is used in the bidding log
     * lines.
     */
    public static String getAdUnitId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getAdListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener result = loader.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided only by the base class. This loader adds no checks of its own.
        boolean ready = super.isReady();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad, the context swap and listener wrapping are skipped, but dispatchShow
        // below still runs.
        if (this.loadedAd != null) {
            // Replaces the wrapper's construction-time context with the Activity that shows the
            // ad.
            if (this.loadedAd instanceof NativeAdWrapper) {
                ((NativeAdWrapper) this.loadedAd).setContext(activity);
            }
            // Wraps the current listener in a ListenerChain whose reset first runs the chain's own
            // reset. The win report then follows, so a failure in the report step comes after the
            // normal reset work.
            this.loadedAd.setListener(new ListenerChain(this.listener, null) {
                @Override
                public void reset() {
                    long startTime = System.currentTimeMillis();
                    super.reset();
                    // Report the winning bid to Baidu
                    if (BaiduFeedAdLoader.this.isLoadSuccess() && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        // The win is logged and reported only if this load succeeded and a
                        // response is stored. The SDK gets back the same eCPM level it gave out
                        // for this response.
                        Logger2.debug(BaiduFeedAdLoader.getSlotId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getAdUnitId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709745971741L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The actual show is done by the base class through dispatchShow, after the listener is in
        // place.
        dispatchShow();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field out of the stored response by reflection, using ReflectUtils, and
        // returns whatever object that field holds. Reflection errors reach the caller through the
        // declared Throwable.
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBiddingFailed(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only when this loader has a
        // response to report against.
        super.notifyBiddingFailed(loser);
        if (this.nativeResponse != null) {
            // The status from getPriceStatus and the map built by collectLoaderStats from the
            // winning loader are passed to the SDK's biddingFail. They are also logged with the
            // source name and unit id.
            String status = getPriceStatus();
            HashMap extras = collectLoaderStats(loser);
            Logger2.debug(this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            this.nativeResponse.biddingFail(status, extras);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971737L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
