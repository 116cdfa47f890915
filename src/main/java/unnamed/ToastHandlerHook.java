/*
 * Replaces the Handler inside a Toast's inner object with a ProxyHandler built around the
 * original, using reflection. The static block resolves both fields once; hookToast then applies
 * the swap to each toast passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 对Toast内部的Handler进行Hook处理<br>
 *
 */
public class ToastHandlerHook extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // Any lookup failure is swallowed, leaving the fields null; hookToast then fails inside
        // its own try and leaves the toast untouched.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        long l = System.currentTimeMillis();
        try {
            Object tn = tnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new ProxyHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
