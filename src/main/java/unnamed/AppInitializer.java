/*
 * Stores the Application and Options passed to init, then runs a one-time setup step over them on
 * demand. checkInit passes the stored values to nativeInit and caches its result in mInit, so init
 * must run first or nativeInit receives nulls. The base nativeInit returns false, so unless a
 * subclass overrides it, checkInit keeps returning false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 上下文初始化抽象类
 */
public abstract class AppInitializer implements AppEnvironment {

    public Application mApplication;

    public Options mContentParams;

    public boolean mInit;

    /**
     * Only stores the two arguments; because of CallSuper, overrides must call this, or checkInit
     * and getApplicationContent see nulls.
     */
    @Override
    @CallSuper
    public void init(Application application, Options contentParams) {
        long startTime = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        if (mInit) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976686L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Only a true result sticks: after a false result mInit stays false, so the next call runs
        // nativeInit again.
        mInit = nativeInit(mApplication, mContentParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mInit;
    }

    /**
     * Subclasses override this to do the real setup; returning true makes checkInit skip it on
     * later calls.
     */
    public boolean nativeInit(Application application, Options contentParams) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until init has run.
        return mApplication;
    }
}
