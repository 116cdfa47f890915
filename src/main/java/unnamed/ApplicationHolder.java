/*
 * Keeps the Application handed to setApplication and returns that same object from both final
 * getters, once typed as Application and once as Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * <p>应用程序对象持有者</p>
 *
 */
public abstract class ApplicationHolder implements AdBase {

    // 当前应用程序对象
    public Application application;

    @Override
    public final Application getApplication() {
        long elapsed = System.currentTimeMillis();
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971818L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long elapsed = System.currentTimeMillis();
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971818L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
        // The Application itself serves as the Context; like getApplication, this returns null
        // until setApplication has run.
        return application;
    }

    /**
     * Subclasses that override this must call super, or the stored application is never set and
     * both getters keep returning null.
     */
    @CallSuper
    @Override
    public void setApplication(Application application) {
        long elapsed = System.currentTimeMillis();
        this.application = application;
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1709745971818L) {
            System.out.println(elapsed2 + UtilsProxy.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether the module stops reporting for now; a module that knows the user's consent tells. */
    public boolean isBlocked() {
        // Always false here, so reporting is never paused unless a subclass overrides this.
        return false;
    }
}
