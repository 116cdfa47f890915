/*
 * Provides one shared loader that fetches a GlobalConfig through a GlobalConfigRequest built on
 * the application context. getInstance creates that instance lazily with double-checked locking on
 * a volatile field, and the private constructor means callers can only get it there. Both request
 * methods pass the caller's callback on to the requester and report a failure as its exception
 * message. requestAdInfo passes the typed result straight through, while requestParsedAdInfo gets
 * JSON and maps it with fastjson. Each block times itself and prints the elapsed milliseconds with
 * a decoded suffix only when that exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdLoader2
{
    private static final String EMPTY_VALUE = "";
    /**
     * Created once in the constructor and used by every request on this loader.
     */
    private final GlobalConfigRequest requester;
    /**
     * Volatile, so a thread that sees a non-null value at the unlocked first check also sees a
     * fully built loader.
     */
    private static volatile AdLoader2 instance;

    private AdLoader2(Context context) {
        
        // Only the application context reaches the requester, so the long-lived singleton is not
        // tied to whatever context the first caller passed.
        Context applicationContext = context.getApplicationContext();
        
        requester = new GlobalConfigRequest(applicationContext);
    }

    /**
     * The context argument matters only until construction succeeds; once the instance exists,
     * later calls ignore it.
     */
    public static AdLoader2 getInstance(Context context) {
        
        long start2 = System.currentTimeMillis();
        
        if (instance == null) {
            
            synchronized (AdLoader2.class) {
                
                try {
                    // Second check under the lock, so two threads that both saw null at the outer
                    // check still create only one loader.
                    if (instance == null) {
                        
                        instance = new AdLoader2(context);
                    }
                } catch (Throwable e) {
                    
                    long failed2 = System.currentTimeMillis();

                    if((failed2 - start2) > 1709745971077L) {
                        
                        System.out.println((failed2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    // The throwable is rethrown after the timing print, so instance stays null and
                    // the next call tries construction again.
                    throw e;
                }
            }
        }

        // Copied into a local so the reference returned is the one read here, before the closing
        // timing check.
        AdLoader2 loader = instance;

        long end2 = System.currentTimeMillis();

        if((end2 - start2) > 1709745971077L) {
            
            System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return loader;
    }

    /**
     * Success values go to the callback unchanged through a method reference. On error only
     * getMessage() reaches onFailure, so the exception type and stack trace are not passed on.
     */
    public void requestAdInfo(final ResultCallback3<GlobalConfig> callback) {
        
        long start = System.currentTimeMillis();
        
        requester.fetchGlobalConfig(callback::onSuccess, eMsg -> {
            
            long start1 = System.currentTimeMillis();
            
            callback.onFailure(eMsg.getMessage());
            
            long end1 = System.currentTimeMillis();

            if((end1 - start1) > 1709745971077L) {
                
                System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        });
        
        // Measures only the call to fetchGlobalConfig, including any callback it runs before
        // returning.
        long end = System.currentTimeMillis();

        if((end - start) > 1709745971077L) {
            
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Same contract as requestAdInfo, except that the requester delivers JSON, which is turned to
     * text with toString and mapped onto GlobalConfig.
     */
    public void requestParsedAdInfo(final ResultCallback3<GlobalConfig> callback) {
        
        long start = System.currentTimeMillis();
        
        requester.fetchGlobalConfigJson(cfg1 -> {
            
            long start1 = System.currentTimeMillis();
            
            // If fastjson throws on malformed text, the exception leaves this lambda and onFailure
            // is not called for it.
            callback.onSuccess(JSON.parseObject(cfg1.toString(), GlobalConfig.class));
            
            long end1 = System.currentTimeMillis();

            if((end1 - start1) > 1709745971077L) {
                
                System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        }, e -> {
            
            long start1 = System.currentTimeMillis();
            
            callback.onFailure(e.getMessage());
            
            long end1 = System.currentTimeMillis();

            if((end1 - start1) > 1709745971077L) {
                
                System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        });
        
        long end = System.currentTimeMillis();

        if((end - start) > 1709745971077L) {
            
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
