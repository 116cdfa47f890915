/*
 * Produces identifiers: a hashed string built from device and clock inputs, and a random
 * nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    /**
     * 根据设备ID、随机UUID和当前时间生成ID
     */
    public static String createUuid() {
        long startTime = System.currentTimeMillis();
        String androidId;
        try {
            // Any failure getting the module, the application or the Android ID falls back to an
            // empty prefix, so the hash still varies through the UUID and clock parts.
            androidId = DeviceInfo4.getAndroidId(ModuleRegistry.getModule(SdkConfig2.class).getApplication());
        } catch (Exception e) {
            androidId = "";
        }
        String newUuid = Md5Utils.md5(
                androidId
                + UUID.randomUUID().toString()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUuid;
    }

    /**
     * 生成9位随机数
     */
    public static int generateRandomNumber() {
        long startTime = System.currentTimeMillis();
        // A new Random is seeded from nanoTime on each call.
        Random random = new Random(System.nanoTime());
        int min = 100000000;
        int max = 999999999;
        // nextInt(899999999) gives 0 to 899999998, so after adding min the results span 100000000
        // to 999999998 inclusive.
        int result = random.nextInt(max - min) + min;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
