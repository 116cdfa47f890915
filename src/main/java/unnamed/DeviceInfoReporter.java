/*
 * Fills an EventTracker.EventBuilder with report fields. putContentConfig and putSceneConfig copy
 * fields from the given config object, and putDeviceInfo reads OS, model, network, brand, app
 * version, screen size and Android ID from the application Context that AppSdk returns.
 * generateRequestId hashes a mix of device and time values into an id. The methods share no state.
 * Each one times its own work with System.currentTimeMillis and prints the cost when it is above a
 * fixed limit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 公共工具类
 */
public final class DeviceInfoReporter {

    /**
     * Throwing here stops the class from being instantiated, even through reflection, so callers
     * can only use the static methods.
     */
    private DeviceInfoReporter() {
        throw new RuntimeException(
            DeviceInfoReporter.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts the config fields in one fixed chain. The channel id goes through String.valueOf so it
     * is stored as text, while the other fields are passed as the config holds them. A null config
     * throws a NullPointerException before anything is put.
     */
    public static void putContentConfig(EventTracker.EventBuilder builder, ContentConfig config) {
        final long st = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(config.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        config.getSessionId());
        // Elapsed wall-clock time. If the system clock is set back during the call, this is
        // negative and nothing is printed.
        final long cost = System.currentTimeMillis() - st;
        // prints the elapsed time only when it exceeds the threshold
        if (cost > 1709745976696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Context from AppSdk.getApplication is used for the network type, package lookup,
     * resources and Android ID, so AppSdk must already hold the application when this runs.
     */
    public static void putDeviceInfo(EventTracker.EventBuilder builder) {
        final long st = System.currentTimeMillis();
        Context context = AppSdk.getApplication();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getSecretKey());
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ServiceLocator.getModule(SourceTypeTwo.class).getSourceType());
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                3001);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty release string falls back to a decoded default. Otherwise surrounding
        // whitespace is trimmed before the value is stored. The model field below follows the same
        // rule.
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(Build.VERSION.RELEASE) ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        Build.VERSION.RELEASE.trim());
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(Build.MODEL) ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        Build.MODEL.trim());
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetworkTypeHelper.getNetworkTypeName(context));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ReportUtils2.getDeviceBrand());

        //app 版本号
        try {
            // Flag 0 asks for no extra package data, because only versionCode and versionName are
            // read. If the lookup throws, both fields are left out, the exception is logged, and
            // the rest of the report still runs.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pi.versionCode);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pi.versionName);
        } catch (Exception e) {
            Logger.logException(e);
        }
        // 屏幕尺寸
        int screenWidth = 0;
        int screenHeight = 0;
        // DisplayMetrics gives the first width and height. These values stay in place as the
        // fallback if the real-size query below is skipped or fails.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();

            // getRealSize exists only from API 17. On older devices the DisplayMetrics values are
            // kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                defaultDisplay.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }
            // Both fields come from ReportUtils2 helpers that receive the same rotation, width and
            // height. The pair stored therefore depends on the display's current rotation value.
            builder.put(StringDecoder.decode(new byte[]{73,93,108,68,85,65,92,92,88,107,70,89,87,67,94},
                            new byte[]{}),
                    ReportUtils2.chooseIfNotZeroOrTwo(rotation, screenWidth, screenHeight));
            builder.put(StringDecoder.decode(new byte[]{73,93,108,68,85,65,92,92,88,107,89,85,90,80,94,71},
                            new byte[]{}),
                    ReportUtils2.chooseIfZeroOrTwo(rotation, screenWidth, screenHeight));

        } catch (Exception e) {
            // Reached if getting the display or computing the rotated pair throws. The raw width
            // and height are stored instead. They hold the real size if getRealSize already ran,
            // and the DisplayMetrics size otherwise.
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }
        String androidId = DeviceInfo4.getAndroidId(context);
        // The Android ID key is written only for a non-empty value, so a missing ID leaves the key
        // absent rather than empty.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        final long cost = System.currentTimeMillis() - st;
        if (cost > 1709745976696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putSceneConfig(EventTracker.EventBuilder builder, SceneConfig sceneConfig) {
        final long st = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        final long cost = System.currentTimeMillis() - st;
        if (cost > 1709745976696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one string from the Android ID, a random UUID, wall-clock milliseconds and
     * elapsedRealtimeNanos, then hashes it with Md5Utils.md5. Because of the random UUID, two
     * calls almost never produce the same input, even on the same device within one millisecond. A
     * null Android ID is appended as the text "null" and does not throw.
     */
    public static String generateRequestId() {
        final long st = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder()
                .append(DeviceInfo4.getAndroidId(AppSdk.getApplication()))
                .append(UUID.randomUUID())
                .append(System.currentTimeMillis())
                .append(SystemClock.elapsedRealtimeNanos());
        String requestId = Md5Utils.md5(builder.toString());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745976696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }
}
