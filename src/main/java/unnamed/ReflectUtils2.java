/*
 * Reads a boolean through reflection: it loads a class named by lll11li.li1llI1ll, calls a static
 * no-argument method to get an instance, then calls a second no-argument method on that instance
 * and returns its Boolean result. A pre-Lollipop SDK, a missing class or method, a null instance,
 * a non-Boolean result or any thrown Throwable all yield false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectUtils2 {

    public static boolean isReflectionFlagSet() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class clazz = Class.forName(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // getDeclaredMethod throws NoSuchMethodException instead of returning null, so a
            // missing method ends up in the catch below.
            Method method = clazz.getDeclaredMethod(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            if (method == null) {
                return false;
            }
            Object obj = method.invoke(null);
            if (obj == null) {
                return false;
            }
            method = clazz.getDeclaredMethod(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            if (method == null) {
                return false;
            }
            Object result = method.invoke(obj);
            // A null or non-Boolean result falls through to the final false.
            if (result instanceof Boolean) {
                return (Boolean)result;
            }
        } catch (Throwable e) {
            // Stack traces are printed only in debug builds; either way the method returns false.
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
