/*
 * Starts or tears down an AdCacheMonitor in response to SessionChecker events delivered over the
 * default EventBus. registerEvents must be called before onGlobalConfig2Event can receive
 * anything, and unregisterEvents stops delivery again. The cacheMonitor field is the only state,
 * and it is kept across events. When the session's request-frequency mode is 1, a monitor is
 * created and started once; any other mode stops, releases and clears it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {
    private AdCacheMonitor cacheMonitor;
    public void unregisterEvents(){
        long now = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEvents(){
        long now = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this handler on the main thread even when the event
     * is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(SessionChecker event){
        long now = System.currentTimeMillis();
        GlobalConfig configAdResp = event.getSession();
        // A null session or a null reqFreq leaves the current monitor exactly as it was.
        if(configAdResp != null){
            GlobalConfig.AdReqFreqConfig reqFreq = configAdResp.reqFreq;
            if(reqFreq != null){
                int mode = reqFreq.mode;
                if(mode == 1){
                    // The null check makes repeated mode-1 events harmless, because a running
                    // monitor is not recreated or restarted.
                    if(cacheMonitor == null){
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init();
                        cacheMonitor.start();
                    }
                }else{
                    if(cacheMonitor != null) {
                        cacheMonitor.stop();
                        cacheMonitor.release();
                    }
                    // The field is cleared even when no monitor existed, so a later mode-1 event
                    // always builds a fresh monitor.
                    cacheMonitor = null;
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
