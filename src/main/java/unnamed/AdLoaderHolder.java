/*
 * Wraps one AdPositionLoader2 and fans its ad events out to listeners. The constructor builds an
 * internal AdEventListener before the loader, because the loader's constructor takes it. That
 * dispatcher calls the single listener from the constructor or setListener, then each listener in
 * the list filled by addListener. start and stop flip the running flag, ask the AdPreloader
 * singleton about this holder asynchronously, and on a false answer post one loader call through
 * ThreadUtil. Apart from isRunning and the two listener methods, the remaining methods each make
 * one call on the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderHolder {

    /**
     * Set by start and cleared by stop before their async requests answer, so isRunning reflects
     * the last call made, not whether the preloader accepted it.
     */
    private boolean running;
    private final AdPositionLoader2 loader;
    /**
     * Copy-on-write, so dispatch iterates a snapshot: a listener added while an event is being
     * delivered does not disturb the loop and only receives later events. Duplicates are kept, so
     * a listener added twice is called twice per event.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Called before every listener in the list; when null, only the list is notified.
     */
    private AdEventListener listener;

    public AdLoaderHolder(Context context, @NonNull TextHolder adInfo) {
        // Defaults to a fresh ViewState and no single listener.
        this(context, adInfo, new ViewState(), null);
    }

    public AdLoaderHolder(Context context, @NonNull TextHolder adInfo, ViewState adConfig) {
        this(context, adInfo, adConfig, null);
    }

    public AdLoaderHolder(
            Context context,
            @NonNull TextHolder adInfo,
            ViewState adConfig,
            AdEventListener initialListener
    ) {
        this.listener = initialListener;
        // Forwards every event to the current listener and then to all added listeners
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onRewardFinish() {
                if (listener != null) {
                    listener.onRewardFinish();
                }
                for (AdListener adListener : listeners) {
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                for (AdListener adListener : listeners) {
                    adListener.onSkippedVideo();
                }
            }

            // onStatusReport, onAdPrepared and onDataInfo have empty bodies, so these three events
            // reach neither the single listener nor the list.
            @Override
            public void onStatusReport(StatusInfo statusInfo) {
            }

            @Override
            public void onAdPrepared() {
            }

            @Override
            public void onVideoFinish() {
                if (listener != null) {
                    listener.onVideoFinish();
                }
                for (AdListener adListener : listeners) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdShowed() {
                if (listener != null) {
                    listener.onAdShowed();
                }
                for (AdListener adListener : listeners) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
                for (AdListener adListener : listeners) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                for (AdListener adListener : listeners) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                for (AdListener adListener : listeners) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // The loader field is read when the event arrives, by which time the constructor
                // has assigned it at its end.
                String positionText = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) {
                    listener.onAdLoaded();
                }
                for (AdListener adListener : listeners) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onDataInfo(DataInfo dataInfo) {

            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String positionText = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) {
                    listener.onAdFailed(error);
                }
                for (AdListener adListener : listeners) {
                    adListener.onAdFailed(error);
                }
            }

            // Forwarded in the same order as the other events: single listener first, then the
            // list.
            @Override
            public void onStatusUpdate(StatusInfo statusInfo) {
                if (listener != null) {
                    listener.onStatusUpdate(statusInfo);
                }
                for (AdEventListener l : listeners) {
                    l.onStatusUpdate(statusInfo);
                }
            }
        };
        // Created last because it needs the dispatcher above; the dispatcher reaches the loader
        // only through this field, at event time.
        loader = new AdPositionLoader2(context, adInfo, adConfig, adEventListener);
    }

    public void start() {
        // Set before the request is sent, so isRunning is already true while the answer is
        // pending.
        running = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String positionText = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // A true answer leads to no further action; a false one posts loader::applyFlags128
        // through ThreadUtil instead of calling it inline.
        AdPreloader.getInstance().loadAsync(this, new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // The Boolean is unboxed here, so a null result would throw NullPointerException.
                if (data) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultText = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultText = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    ThreadUtil.post(loader::applyFlags128);
                }
            }
        });
    }

    /**
     * Mirrors start with the flag cleared and, on a false answer, restartLoading posted instead of
     * applyFlags128.
     */
    public void stop() {
        running = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String positionText = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdPreloader.getInstance().loadAsync(this, new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultText = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultText = loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtil.post(loader::restartLoading);
                }
            }
        });
    }

    public void reset() {
        loader.notifyListenerState();
    }

    public ViewState getConfig() {
        return loader.getAdCallback();
    }

    public void bindActivity(Activity activity) {
        loader.loadAd(activity);
    }

    public String getAdUnitId() {
        return loader.getPositionKey();
    }

    public boolean isRunning() {
        return running;
    }

    public void show(Activity activity, ViewState adConfig) {
        loader.loadWithCallback(activity, adConfig);
    }

    public void showInActivity(Activity activity) {
        // Passes -1 as requestAd's second argument.
        loader.requestAd(activity, -1);
    }

    public AdLoader getAdLoader() {
        return loader.getActiveLoader();
    }


    /**
     * Calls restartLoading directly, the same loader method stop posts when the preloader answers
     * false.
     */
    public void pause() {
        loader.restartLoading();
    }

    public void resume() {
        loader.closeAd();
    }

    public void recycle() {
        loader.recycle();
    }

    public AdConfig getAdInfo() {
        return loader.getCurrentAdInfo();
    }

    /**
     * Calls only the loader's postInitTask; the running flag and both kinds of listener are left
     * as they are.
     */
    public void destroy() {
        loader.postInitTask();
    }

    public void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the single listener; passing null stops calls to it while listeners in the list
     * keep receiving events.
     */
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

}
