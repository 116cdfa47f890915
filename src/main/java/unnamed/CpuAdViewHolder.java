/*
 * Wraps a CpuAdView so a host can embed it. createView builds a FrameLayout container, then loadAd
 * creates the view from the request factory's ids and request, starts the data request and
 * attaches the view. The inner status listener turns the view's callbacks into loading-state
 * updates, tracking events and calls to the factory's ContentAdListener. The impressionPending
 * flag is armed at each load, so only the first content impression after a load sends one extra
 * tracking event. pause, resume, requestData2, onBackKeyDown and destroy just relay to the view
 * and do nothing until createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

/**
 * Cpu 广告视图封装类
 */
public final class CpuAdViewHolder implements AdViewHost {

    private static final String TAG = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Supplies the source id, channel id, web request, content config and ContentAdListener; each
     * callback reads the listener again, so whichever listener the factory holds at that moment
     * receives the event.
     */
    private final CpuAdRequestFactory config;
    /**
     * Stays null until createView runs, which is why every relay method checks it first.
     */
    private CpuAdView cpuAdView;
    /**
     * 为 true 时，下一次内容曝光回调会额外上报一次曝光
     */
    private boolean impressionPending;
    /**
     * loadAd is only called from createView, which sets this field first, so the new ad view is
     * always attached through that path.
     */
    private FrameLayout container;
    /**
     * Optional; every callback checks it for null because setLoading may never be called.
     */
    private LoadingStateListener loadingListener;

    public CpuAdViewHolder(CpuAdRequestFactory config) {
        this.config = config;
    }


    private void loadAd(Context context) {
        // Re-armed on every load so that the first content impression of this load triggers the
        // extra tracking event.
        impressionPending = true;
        CpuAdView.CpuAdViewInternalStatusListener contentAdListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String message) {
                Logger.logErrorTag(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                // The error state goes to the loading listener before the factory's listener is
                // told.
                if (loadingListener != null)
                    loadingListener.changeError(0);
                ContentAdListener l = config.getContentAdListener();
                if (l != null) {
                    l.loadDataError(message);
                }
            }

            @Override
            public void onContentImpression(String s) {
                if(loadingListener!=null){
                    loadingListener.changeLoading(4);
                }
                Logger.logTrace(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s);
                // s 为曝光次数，解析失败时按 1 次计
                int counts = 1;
                try {
                    counts = Integer.parseInt(s);
                } catch (Exception ignore) {
                }
                // Worked example: with s = "3", the first impression after a load sends 1 extra
                // event plus 3 counted ones, 4 in all, and later callbacks with "3" send 3. A
                // negative count sends no counted events.
                if (isImpressionPending()) {
                    EventTracker.newBuilder(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                            .withContent(config.getContentConfig())
                            .send();
                    setImpressionPending(false);
                }
                for (int i = 0; i < counts; i++) {
                    EventTracker.newBuilder(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                            .withContent(config.getContentConfig())
                            .send();
                }
                ContentAdListener l = config.getContentAdListener();
                if (l != null) {
                    l.onContentImpression(s);
                }
            }

            @Override
            public void onAdImpression(String s) {
                // Ad impressions only update the loading state and forward the call; unlike
                // content impressions they send no tracking event.
                if(loadingListener!=null){
                    loadingListener.changeLoading(4);
                }
                Logger.logTrace(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + s);
                ContentAdListener l = config.getContentAdListener();
                if (l != null) {
                    l.onAdImpression(s);
                }
            }

            @Override
            public void onContentClick() {
                Logger.logTrace(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                // Content clicks send a tracking event and ad clicks below do not, though both
                // hand the content config to ActivityLifecycleTracker3.
                EventTracker.newBuilder(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))
                        .withContent(config.getContentConfig())
                        .send();
                ActivityLifecycleTracker3.setContentConfig(config.getContentConfig());
                ContentAdListener l = config.getContentAdListener();
                if (l != null) {
                    l.onContentClick();
                }
            }

            @Override
            public void onAdClick() {
                Logger.logTrace(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                ActivityLifecycleTracker3.setContentConfig(config.getContentConfig());
                ContentAdListener l = config.getContentAdListener();
                if (l != null) {
                    l.onAdClick();
                }
            }

            // These two callbacks are accepted and ignored.
            @Override
            public void onLpContentStatus(Map<String, Object> map) {
            }

            @Override
            public void onExitLp() {

            }
        };
        // The listener above receives every status callback for this view.
        cpuAdView = new CpuAdView(context, config.getSourceId(), config.getChannelId(), config.buildWebAdRequest(), contentAdListener);
        // Data is requested before the view is added to the container.
        cpuAdView.requestData();
        if (container != null) {
            container.addView(cpuAdView);
        }
    }

    private boolean setImpressionPending(boolean impressionPending) {
        // Returns the value it just stored.
        return this.impressionPending = impressionPending;
    }

    private boolean isImpressionPending() {
        return impressionPending;
    }

    public void pause() {
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    public void resume() {
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }

    public CpuAdView getCpuAdView() {
        return cpuAdView;
    }

    /**
     * Requests data again on the existing view without re-creating it or re-arming the impression
     * flag.
     */
    public void requestData2() {
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
    }

    public boolean onBackKeyDown(int keyCode, KeyEvent event) {
        // False when no view exists yet; otherwise the view decides whether the back key was
        // consumed.
        return (cpuAdView != null) && cpuAdView.onKeyBackDown(keyCode, event);
    }

    public void destroy() {
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    /**
     * Each call creates a new container and a new CpuAdView, and the fields then point to the new
     * pair.
     */
    public View createView(Context context) {
        container = new FrameLayout(context);
        loadAd(context);
        return container;
    }

    @Override
    public void setLoading(LoadingStateListener loadingListener) {
        // The callbacks read this field when they run, so it can be set before or after
        // createView.
        this.loadingListener = loadingListener;
    }
}
