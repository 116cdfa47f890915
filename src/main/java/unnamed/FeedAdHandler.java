/*
 * An ad position for feed placements that never reports itself ready, never fills from the SDK and
 * shows nothing, yet still passes loaders into the inherited AdPosition handling. appendLoader
 * drops loaders that report themselves unavailable. notifyLoaderSelected stores the chosen loader
 * under sourceId, and re-queues it when another loader is already current, before handing control
 * to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FeedAdHandler extends AdPosition {

    public FeedAdHandler(PageModel page, PositionConfigBean positionConfigBean) {
        super(page,positionConfigBean);
        // Runs after super(...), so the inherited category and mode fields are read only once the
        // superclass constructor has finished; the result prefixes the log lines this class
        // writes.
        logTag = StringCipher.decode(new byte[]{}, new byte[]{}) + category + StringCipher.decode(new byte[]{}, new byte[]{}) + page.getSummary() + StringCipher.decode(new byte[]{}, new byte[]{}) + mode + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldLoad() {
        long t1=System.currentTimeMillis();
        // Unconditionally true, so this position always asks to be loaded.
        boolean boolean2 = true;
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745971217L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return boolean2;
    }

    @Override
    public boolean isReady() {
        long t1=System.currentTimeMillis();
        // Fixed false: this position reports not ready no matter which loaders were collected.
        boolean boolean2 = false;
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745971217L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return boolean2;
    }

    @Override
    public void showAd(Activity topAct, int resId) {
        // No display happens; the method only times its own empty body.
        long t1=System.currentTimeMillis();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745971217L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean fillFromSdk(AdLoader loader) {
        long t1=System.currentTimeMillis();
        // Fixed false: filling from an SDK loader is never reported as successful here.
        boolean boolean2 = false;
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745971217L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return boolean2;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long t1=System.currentTimeMillis();
        // Loaders that are not available are only logged, not appended
        if (!loader.isAvailable()) {
            AppLogger2.info(debugTag,logTag +  loader + StringCipher.decode(new byte[]{}, new byte[]{}));
            long t2=System.currentTimeMillis()-t1;
            if(t2>1709745971217L){
                System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }

        super.appendLoader(loader);
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745971217L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader loader) {
        long t1=System.currentTimeMillis();
        // Logs the inherited ready flag with the tag before any loader state changes.
        AppLogger2.infoAndSave(debugTag,logTag + StringCipher.decode(new byte[]{}, new byte[]{}), ready);
        // With no current loader, the selected one is simply stored under sourceId. Otherwise the
        // order is fixed: a marker goes into trace, the loader is removed through
        // removeLoaderInternal with false, stored, and only then enqueued again.
        if (currentLoader == null) {
            saveLoader(sourceId, loader);
        } else {
            trace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            removeLoaderInternal(loader, false);
            saveLoader(sourceId, loader);
            enqueueLoader(loader);
        }
        // The superclass handling runs last, after saveLoader has stored the selected loader.
        super.notifyLoaderSelected(loader);
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745971218L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
