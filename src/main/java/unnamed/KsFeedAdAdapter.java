/*
 * Adapts a single feed ad from the Kwad SDK to the project's bidding ad base class. onLoadComplete
 * builds a scene asking for one ad, sized to the container width when that is known, and hands the
 * request to runWhenSdkReady. On success the load listener stores the first ad, applies its media
 * extra info, mutes its video and attaches an interaction listener that forwards show, click and
 * dislike events to the shared AdListener before signalling the load. On an error or an empty
 * result the adapter releases itself and reports a failure. showAd later adds the stored ad's view
 * to the container, and the static helpers let the anonymous listeners read and write the
 * adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Depends on members inherited from KsBiddingAd: buildScene, runWhenSdkReady, applyExtra,
 * releaseAd, reportFailure, logTag, listener and viewState. The class adds only the SDK ad and its
 * interaction listener as state.
 */
public class KsFeedAdAdapter extends KsBiddingAd {
    /**
     * Set only in the success branch of onFeedAdLoad, in the same step that sets feedAd. Whenever
     * feedAd is non-null this is therefore set too, and showAd depends on that when it re-attaches
     * it.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;
    /**
     * Holds the first ad from the last successful load and stays null until then. getAdInfo
     * dereferences it without a check, so calling getAdInfo before a load succeeds throws a
     * NullPointerException.
     */
    private KsFeedAd feedAd;

    /**
     * Passes every argument to KsBiddingAd unchanged; this class adds no setup of its own.
     */
    public KsFeedAdAdapter(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, baseAdLoader, positionConfigItem, adListener, viewState, str);
    }

    @Override
    public void onLoadComplete() {
        long start = System.currentTimeMillis();
        final KsScene.Builder builder = buildScene();
        builder.adNum(1);
        if (this.viewState != null && this.viewState.getContainer() != null) {
            int width = this.viewState.getContainer().getWidth();
            // An Android view reports a width of 0 until it has been laid out, so 0 is treated as
            // unknown rather than passed to the SDK.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The builder is declared final so the lambda can capture it. runWhenSdkReady decides
        // whether the request runs now or later, and onLoadComplete returns without waiting for
        // the result.
        runWhenSdkReady(() -> requestFeedAd(builder));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
    }

    /**
     * Builds the scene and starts the load. The outcome arrives later through exactly one of the
     * listener's two callbacks, which drive the rest of the adapter's state.
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                AppLogger2.log(KsFeedAdAdapter.getErrorLogTag(KsFeedAdAdapter.this), BaseUtils.decode(new byte[0], new byte[0]) + code + BaseUtils.decode(new byte[0], new byte[0]) + message);
                // The release runs before the failure is reported, so anything reacting to the
                // report sees the adapter already released.
                KsFeedAdAdapter.releaseAfterError(KsFeedAdAdapter.this);
                KsFeedAdAdapter.reportError(KsFeedAdAdapter.this, code + BaseUtils.decode(new byte[0], new byte[0]) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed <= 1709745971621L) {
                    return;
                }
                System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> result) {
                long start = System.currentTimeMillis();
                AppLogger2.log(KsFeedAdAdapter.getLoadLogTag(KsFeedAdAdapter.this), BaseUtils.decode(new byte[0], new byte[0]));
                // A null list, an empty list and a list whose first entry is null all count as no
                // fill. For example, a list holding just [null] takes this branch and never
                // reaches onAdLoaded.
                if (result == null || result.size() <= 0 || result.get(0) == null) {
                    // Follows the same sequence as onError: release first, then report the
                    // failure.
                    KsFeedAdAdapter.releaseAfterEmpty(KsFeedAdAdapter.this);
                    KsFeedAdAdapter.reportLoadFailure(KsFeedAdAdapter.this, BaseUtils.decode(new byte[0], new byte[0]));
                } else {
                    // Only element 0 is kept. Any further entries are ignored, which matches the
                    // adNum(1) request.
                    KsFeedAdAdapter.setFeedAd(KsFeedAdAdapter.this, result.get(0));
                    // Passes the ad's media extra info to the base class. This has to happen after
                    // setFeedAd, because it reads the ad back through getFeedAd.
                    KsFeedAdAdapter.this.applyExtra(KsFeedAdAdapter.getFeedAd(KsFeedAdAdapter.this).getMediaExtraInfo());
                    // Starts the ad's video muted by default.
                    KsFeedAdAdapter.getFeedAd(KsFeedAdAdapter.this).setVideoSoundEnable(false);
                    // Builds the interaction listener once per successful load and stores it on
                    // the adapter, so that showAd can attach the same instance again later.
                    KsFeedAdAdapter.setAdInteractionListener(KsFeedAdAdapter.this, new KsFeedAd.AdInteractionListener() {
                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            AppLogger2.info(KsFeedAdAdapter.getShowLogTag(KsFeedAdAdapter.this), BaseUtils.decode(new byte[0], new byte[0]));
                            // getShowListener and getShowCallback both return the same listener
                            // field. The null check therefore guards the call made on the next
                            // line.
                            if (KsFeedAdAdapter.getShowListener(KsFeedAdAdapter.this) != null) {
                                KsFeedAdAdapter.getShowCallback(KsFeedAdAdapter.this).onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed <= 1709745971621L) {
                                return;
                            }
                            System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
                        }

                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onAdClicked() {
                            long start = System.currentTimeMillis();
                            AppLogger2.info(KsFeedAdAdapter.getClickLogTag(KsFeedAdAdapter.this), BaseUtils.decode(new byte[0], new byte[0]));
                            // As with show, the two helpers read the same listener field, so a
                            // click is forwarded only when a listener exists.
                            if (KsFeedAdAdapter.getClickTarget(KsFeedAdAdapter.this) != null) {
                                KsFeedAdAdapter.getClickListener(KsFeedAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed <= 1709745971621L) {
                                return;
                            }
                            System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
                        }

                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onDislikeClicked() {
                            long start = System.currentTimeMillis();
                            AppLogger2.info(KsFeedAdAdapter.getDislikeLogTag(KsFeedAdAdapter.this), BaseUtils.decode(new byte[0], new byte[0]));
                            // A dislike on the ad is reported to the listener as onAdClosed, not
                            // as a separate event.
                            if (KsFeedAdAdapter.getDislikeListener(KsFeedAdAdapter.this) != null) {
                                KsFeedAdAdapter.getCloseListener(KsFeedAdAdapter.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed <= 1709745971621L) {
                                return;
                            }
                            System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
                        }

                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onDownloadTipsDialogShow() {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed <= 1709745971621L) {
                                return;
                            }
                            System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
                        }

                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onDownloadTipsDialogDismiss() {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed <= 1709745971621L) {
                                return;
                            }
                            System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
                        }
                    });
                    // Attaches the listener to the ad straight away, so events raised before
                    // showAd are still forwarded.
                    KsFeedAdAdapter.getFeedAd(KsFeedAdAdapter.this).setAdInteractionListener(KsFeedAdAdapter.getAdInteractionListener(KsFeedAdAdapter.this));
                    // onAdLoaded fires only after the ad and its listener are stored. A caller
                    // that reacts to it by calling showAd therefore finds feedAd already set.
                    if (KsFeedAdAdapter.getLoadTarget(KsFeedAdAdapter.this) != null) {
                        KsFeedAdAdapter.getLoadListener(KsFeedAdAdapter.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed <= 1709745971621L) {
                    return;
                }
                System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // The SDK keeps the AdInfo in a non-public field of the feed ad.
        Field declaredField = this.feedAd.getClass().getDeclaredField(BaseUtils.decode(new byte[0], new byte[0]));
        // Without setAccessible the get call below would throw IllegalAccessException for a
        // non-public field.
        declaredField.setAccessible(true);
        Object obj = (AdInfo) declaredField.get(this.feedAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return obj;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return obj;
    }

    @Override
    public boolean isBiddingEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return true;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The getParent check makes a repeated showAd a no-op, because Android's addView throws
        // for a child view that already has a parent.
        if (this.feedAd != null && activity != null && this.feedAd.getFeedView(activity).getParent() == null && this.viewState != null && this.viewState.getContainer() != null) {
            // Re-attaches the stored interaction listener before the view becomes visible, so show
            // and click events keep reaching the adapter.
            this.feedAd.setAdInteractionListener(this.adInteractionListener);
            this.viewState.getContainer().addView(this.feedAd.getFeedView(activity));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
    }

    /**
     * Returns the inherited logTag; the load callback uses it as its log tag.
     */
    public static String getLoadLogTag(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String strLogTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return strLogTag;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return strLogTag;
    }

    /**
     * Called from onError; it only delegates to releaseAd.
     */
    public static void releaseAfterError(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.releaseAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
    }

    /**
     * Called from onError with the joined code and message; it only delegates to reportFailure.
     */
    public static void reportError(KsFeedAdAdapter adapter, String string) {
        long start = System.currentTimeMillis();
        adapter.reportFailure(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
    }

    /**
     * Returns the same logTag as the other log tag helpers; the error callback uses it.
     */
    public static String getErrorLogTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        String strLogTag = ksFeedAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return strLogTag;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return strLogTag;
    }

    /**
     * Called for an empty load result; it does the same releaseAd call as releaseAfterError.
     */
    public static void releaseAfterEmpty(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.releaseAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
        } else {
            System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Called for an empty load result; like reportError, it passes its text straight to
     * reportFailure.
     */
    public static void reportLoadFailure(KsFeedAdAdapter adapter, String string) {
        long start = System.currentTimeMillis();
        adapter.reportFailure(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
    }

    /**
     * Returns the shared AdListener, on which the load callback calls onAdLoaded. Every AdListener
     * helper below returns this same field.
     */
    public static AdListener getLoadListener(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the shared listener, on which the click callback calls onAdClicked.
     */
    public static AdListener getClickListener(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns logTag for the show callback's log line.
     */
    public static String getShowLogTag(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String strLogTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return strLogTag;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return strLogTag;
    }

    /**
     * Returns logTag for the dislike callback's log line.
     */
    public static String getDislikeLogTag(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String strLogTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return strLogTag;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return strLogTag;
    }

    /**
     * Returns the shared listener, on which the show callback calls onAdShowed.
     */
    public static AdListener getShowCallback(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the shared listener; the show callback uses it for its null check.
     */
    public static AdListener getShowListener(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the shared listener; the click callback uses it for its null check.
     */
    public static AdListener getClickTarget(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the shared listener; the load callback uses it for its null check before onAdLoaded.
     */
    public static AdListener getLoadTarget(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the shared listener; the dislike callback uses it for its null check.
     */
    public static AdListener getDislikeListener(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the shared listener, on which the dislike callback calls onAdClosed.
     */
    public static AdListener getCloseListener(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return adListener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return adListener;
    }

    /**
     * Returns the stored interaction listener so the load callback can attach it to the ad right
     * after storing it.
     */
    public static KsFeedAd.AdInteractionListener getAdInteractionListener(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = adapter.adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return listener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return listener;
    }

    /**
     * Returns logTag for the click callback's log line.
     */
    public static String getClickLogTag(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String strLogTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return strLogTag;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return strLogTag;
    }

    /**
     * Stores the listener on the adapter and returns that same instance, so the call can also be
     * used as an expression.
     */
    public static KsFeedAd.AdInteractionListener setAdInteractionListener(KsFeedAdAdapter adapter, KsFeedAd.AdInteractionListener listener) {
        long start = System.currentTimeMillis();
        adapter.adInteractionListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return listener;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return listener;
    }

    /**
     * Stores the loaded ad on the adapter and returns it. The load callback calls this before
     * anything reads the ad back through getFeedAd.
     */
    public static KsFeedAd setFeedAd(KsFeedAdAdapter adapter, KsFeedAd ad) {
        long start = System.currentTimeMillis();
        adapter.feedAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return ad;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return ad;
    }

    /**
     * Returns the stored ad, which is null until a load succeeds. The load callback calls it only
     * after setFeedAd, so there it is non-null.
     */
    public static KsFeedAd getFeedAd(KsFeedAdAdapter adapter) {
        long start = System.currentTimeMillis();
        KsFeedAd ad = adapter.feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed <= 1709745971622L) {
            return ad;
        }
        System.out.println(elapsed + BaseUtils.decode(new byte[0], new byte[0]));
        return ad;
    }
}
