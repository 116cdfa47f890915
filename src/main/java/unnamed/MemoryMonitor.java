/*
 * Gathers memory figures for the current process and clears soft-input state for an activity. The
 * constructor looks up, by reflection, a method taking an int array on a class named by decoded
 * strings. It stores that method with the ActivityManager and this process's pid, and
 * getMemoryReport calls it through fetchMemoryInfo before appending Java heap and native heap
 * figures. If the lookup fails, memoryInfoMethod stays null and getMemoryReport returns null.
 * hideSoftInput is static and uses none of this state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    // 内存信息的方法
    private Method memoryInfoMethod = null;
    // 用于获取内存
    private ActivityManager activityManager = null;
    // app进程的id数组
    private int[] pidArray = null;

    /**
     * Any exception is swallowed, leaving set only the fields assigned before it. pidArray holds
     * just this process's id.
     */
    public MemoryMonitor(Context context) {
        try {
            activityManager = (ActivityManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pidArray = new int[]{android.os.Process.myPid()};
            Class activityManagerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryInfoMethod =
                    activityManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception ignored) {
        }
    }

    // 释放键盘占用
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // 最多尝试4次
        int time = 0;
        // The counter allows at most four passes, because the loop breaks when time reaches 5.
        // Only finding and nulling the reflective field ends the loop early. If imm is null or any
        // step throws, the next pass repeats the same steps.
        while (true) {
            if (++time == 5) {
                break;
            }
            try {
                InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method m = InputMethodManager.class.getMethod(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (m != null) {
                        View decorView = activity.getWindow().getDecorView();
                        // Passes the decor view's window token to the method looked up by name
                        // with a single IBinder parameter.
                        m.invoke(imm, decorView.getWindowToken());
                    }
                    Field statFld = InputMethodManager.class.getDeclaredField(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (statFld != null) {
                        statFld.setAccessible(true);
                        // Sets that field on this InputMethodManager to null. Reaching this line
                        // is the only way out of the loop before the pass limit.
                        statFld.set(imm, null);
                        break;
                    }
                }
            } catch (Exception ignore) {

            }
        }
    }

    // 获取当前占用的内存
    private Debug.MemoryInfo fetchMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // Only one pid is passed, so only the first array entry is read. A failed
                // invocation, a failed cast or an empty array is caught and yields null.
                Object res = memoryInfoMethod.invoke(activityManager, pidArray);
                Debug.MemoryInfo[] memoryInfo = (Debug.MemoryInfo[]) res;
                return memoryInfo[0];
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Returns null when fetchMemoryInfo returns null. Otherwise it joins the Dalvik, native and
     * other PSS and dirty counts with decoded labels, then appends runtime and native heap
     * figures.
     */
    public String getMemoryReport() {
        String report = null;
        Debug.MemoryInfo memoryInfo = fetchMemoryInfo();
        if (memoryInfo != null) {
            report = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // get total memory
            long tMemory = Runtime.getRuntime().totalMemory();
            long fMemory = Runtime.getRuntime().freeMemory();
            // Total and used Java heap are divided twice by 1024, giving megabytes, but free heap
            // is divided once, giving kilobytes. For example, 8388608 bytes of total heap prints
            // as 8.0.
            report += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (float) tMemory / 1024.0f / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (float) (tMemory - fMemory) / 1024.0f / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (float) fMemory / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting right by 10 divides the byte counts by 1024 with truncation, so the native
            // figures are whole kilobytes; 5000 bytes gives 4.
            long nTMemory = Debug.getNativeHeapSize() >> 10;
            long nAMemory = Debug.getNativeHeapAllocatedSize() >> 10;
            long nFMemory = Debug.getNativeHeapFreeSize() >> 10;
            report += StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    nTMemory + StringDecoder.decode(new byte[]{}, new byte[]{}) + nAMemory +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nFMemory + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return report;
    }
}
