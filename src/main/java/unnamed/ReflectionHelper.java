/*
 * Reaches classes and methods whose names are decoded at runtime through reflection, so none of
 * their types are referenced at compile time. Most calls first get an instance, from a static
 * no-argument accessor or from a constructor, and then invoke a method on it; getLogConfigs
 * instead invokes a static method directly. invokeStringMethod holds the two-String lookup that
 * getVersionCode and getConfigString build on. Every reflective failure is caught, its stack trace
 * is printed and the method falls back to null, -1 or simply returns. Each method also prints its
 * elapsed time when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectionHelper {
    // Calls a (String, String) method reflectively on the instance returned by a static accessor
    private static String invokeStringMethod(String key, String defaultValue) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passing null to invoke works only because the accessor is static; its return value
            // is the receiver for the next call.
            Object instance = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Lets the call go through even when the target method is not public.
            method.setAccessible(true);
            // A result that is not a String throws ClassCastException, which the catch below turns
            // into a null return.
            String result = (String) method.invoke(instance, key, defaultValue);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static int getVersionCode() {
        long start = System.currentTimeMillis();
        try {
            String result = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (result != null) {
                // A result such as "12" yields 12, while a non-numeric string throws
                // NumberFormatException, caught below, and the method returns -1; a null result
                // also gives -1.
                int code = Integer.parseInt(result);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public static void initWithActivity(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a declared constructor taking exactly an Activity; the new instance serves
            // only this one call and is not kept.
            Object instance = clazz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getConfigString() {
        long start = System.currentTimeMillis();
        // With a null default, a null result may mean a reflection failure or that the target
        // returned its default, and the two cannot be told apart here.
        String result = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The target must be static and take no arguments; a return of any other type fails
            // the cast and leads to the null fallback.
            LogConfigE[] result = (LogConfigE[]) method.invoke(null);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void initApplication(Application paramApplication) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The accessor's result becomes the receiver of the Application-taking method called
            // next, so a failure here skips that call.
            Object instance = method.invoke(null);
            Method method2 = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            method2.setAccessible(true);
            method2.invoke(instance, paramApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
