/*
 * Holds the process-wide Application in a static field so that code without its own Context can
 * still reach one. setApplication stores it and has the storage-path helper resolve its root from
 * it. getContext must only be called after that: it throws IllegalStateException while the field
 * is still null, and otherwise returns the application-level context rather than the Application
 * object itself.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder2 {
    private static Application application;

    public static void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        application = app;
        // The field is assigned before the storage root is resolved, so anything reached from
        // resolveStorageRoot can already call getContext without it throwing.
        PathConstants.StoragePaths.resolveStorageRoot(app);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // The application context is tied to the process rather than to any Activity, so callers
        // that keep it do not hold on to a screen.
        Context applicationContext = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }
}
