/*
 * Supplies fixed answers to the SourceTypeTwo callbacks on top of ApplicationHolder. The current
 * city comes from the user info held by UserService. Priority and version are both -1, consent
 * requests fail at once, and setApplication only delegates to the superclass.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class SdkInitializer2 extends ApplicationHolder implements SourceTypeTwo {
    @Override
    public String getCurrentCity() {
        long start = System.currentTimeMillis();
        // ServiceManager.obtain must return a UserService here, or the chained getUserInfo call
        // throws; missing user info yields a null city.
        UserInfo userInfo = ServiceManager.obtain(UserService.class).getUserInfo();
        if (userInfo != null) {
            String city = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return city;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public int getPriority(Context con) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns -1 whatever context is passed.
        return -1;
    }

    @Override
    public void setApplication(Application app) {
        long start = System.currentTimeMillis();
        super.setApplication(app);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestConsent(Context cxt, LoadCallback<Boolean> cb) {
        long start = System.currentTimeMillis();
        if (cb != null) {
            // The callback is only ever told of failure, synchronously within this call; a null
            // callback is skipped.
            cb.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getVersion(Context c) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same -1 as getPriority and ignores the context.
        return -1;
    }
}
