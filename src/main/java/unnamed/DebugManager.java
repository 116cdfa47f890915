/*
 * Keeps one process-wide holder of DebugModel objects behind a lazily created singleton.
 * getInstance builds it on the first call under a class lock. getModels hands out the backing list
 * itself, and clearModels empties that same list, so callers holding the returned reference see
 * the change.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    /**
     * Volatile, so that the unlocked first null check in getInstance sees a fully constructed
     * instance published by another thread.
     */
    private static volatile DebugManager instance;

    private List<DebugModel> models;

    /**
     * The context argument is neither stored nor used; only an empty ArrayList is created.
     */
    private DebugManager(Context context){
        models = new ArrayList<>();
    }

    public static DebugManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (DebugManager.class) {
                try {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                } catch (Throwable e) {
                    // A failure during construction is rethrown unchanged after the timing check.
                    // This leaves instance null, so a later call tries again.
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1709745972233L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    throw e;
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        // The print runs only when the elapsed milliseconds exceed this very large constant, which
        // two clock reads around such a short step would not normally reach; the same guard recurs
        // in every method.
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return instance;
    }

    public List<DebugModel> getModels(){
        long start = System.currentTimeMillis();
        // Returns the live ArrayList rather than a copy. ArrayList is not synchronized, so
        // concurrent changes made through it need outside locking.
        List<DebugModel> models = this.models;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return models;
    }

    public DebugManager addModel(DebugModel model){
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return this;
    }

    public DebugModel getModel(long id){
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    public DebugManager clearModels(){
        long start = System.currentTimeMillis();
        // Clears the shared list in place and returns this so that calls can be chained.
        models.clear();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return this;
    }

    public void removeModel(DebugModel model){
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void refreshModels(){
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745972233L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
