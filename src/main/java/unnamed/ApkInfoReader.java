/*
 * Reads data from the app's own installed APK: getApkPath takes the file path from
 * ApplicationInfo.sourceDir, and ApkParser turns that file into an ApkInfo or a string map. The
 * field and map-value getters build on readApkInfo and readApkMap. Nothing is cached, so each call
 * parses the file again. Every method measures its own run time and prints it with a decoded
 * suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Holds static helpers only; the private constructor blocks instances.
 */
public final class ApkInfoReader {
  private ApkInfoReader() {}

  @Nullable public static ApkInfo readApkInfo(@NonNull Context context){
    long startTime = System.currentTimeMillis();
    String apkPath = getApkPath(context);
    // An empty or null path means the APK could not be located, so there is nothing to parse.
    if (TextUtils.isEmpty(apkPath)){
      long takeTime = System.currentTimeMillis() - startTime;
      // Elapsed milliseconds are printed only when they exceed the fixed threshold constant.
      if (takeTime > 1709745973580L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return null;
    }
    ApkInfo apkInfo = ApkParser.parseInfo(new File(apkPath));
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745973580L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return apkInfo;
  }

  /**
   * Returns null when the application info is missing or reading it throws; any Throwable is
   * swallowed.
   */
  @Nullable private static String getApkPath(@NonNull Context context){
    long startTime = System.currentTimeMillis();
    try {
      final ApplicationInfo applicationInfo = context.getApplicationInfo();
      if(applicationInfo == null) {
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1709745973580L) System.out.println(
            takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return null;
      }
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745973580L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return applicationInfo.sourceDir;
    }catch (Throwable ignored){}
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745973580L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return null;
  }

  @Nullable public static Map<String, String> readApkMap(@NonNull Context context){
    long startTime = System.currentTimeMillis();
    String apkPath = getApkPath(context);
    if (TextUtils.isEmpty(apkPath)){
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745973580L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return null;
    }
    // Parses the whole APK on every call, since no map is kept between calls.
    Map<String, String> map = ApkParser.parseMap(new File(apkPath));
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745973580L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return map;
  }

  /**
   * Returns apkInfo.getValue(); when the APK info cannot be read, keyVal itself is returned as the
   * fallback.
   */
  @Nullable public static String getApkField(@NonNull Context context, @NonNull String keyVal){
    long startTime = System.currentTimeMillis();
    ApkInfo apkInfo = readApkInfo(context);
    if (apkInfo == null) {
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745973580L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return keyVal;
    }
    String res =  apkInfo.getValue();
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745973580L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return res;
  }

  @Nullable public static String getApkFieldOrNull(@NonNull Context context){
    long startTime = System.currentTimeMillis();
    // Passing null as the fallback makes the result null when the APK info is unavailable.
    String res =  getApkField(context, null);
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745973580L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return res;
  }

  @Nullable public static String getApkMapValue(@NonNull Context context, @NonNull String key){
    long startTime = System.currentTimeMillis();
    Map<String, String> map = readApkMap(context);
    if (map == null) {
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745973580L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return null;
    }
    // Null both when the map is unavailable and when the key is absent, so callers cannot tell
    // these cases apart.
    String res = map.get(key);
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745973580L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return res;
  }
}
