/*
 * Picks endpoint strings by the configured mode and builds a JSON payload that describes the
 * device, the app and the current user. The host and path getters each fetch SdkConfig2 through
 * getSdkConfig and return one of four decoded strings chosen by getMode(). buildDeviceInfo reads
 * SdkConfig2, UserService, DeviceInfo4 and Build fields into a flat JSONObject. appendDeviceInfo
 * nests that object under a key in the caller's object, and wrapObject then nests the result once
 * more. Each static method times itself and prints the elapsed milliseconds only when they exceed
 * a fixed threshold, and no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils2 {
    /**
     * MODE_LEGACY and MODE_NONE share the value 0, so the getMode() == MODE_NONE checks below also
     * match MODE_LEGACY.
     */
    public static final int MODE_LEGACY = 0;
    @Deprecated
    public static final int MODE_NONE = 0;

    public DeviceInfoUtils2() {
    }

    /**
     * Mode 0 takes the first branch, modes 2 and 3 their own branches, and every other value, such
     * as 1 or -1, takes the final else. For example, getMode() returning 1 yields the fourth
     * decoded string.
     */
    public static String getDefaultHost() {
        // The start time feeds only the elapsed-time check before the return and has no effect on
        // the result.
        long start = System.currentTimeMillis();

        // The config is used without a null check, so if the registry returns null,
        // config.getMode() throws NullPointerException out of this method.
        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
        long diff = System.currentTimeMillis() - start;
        // The message prints only when the elapsed milliseconds exceed this constant; otherwise
        // nothing is written.
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Uses the same mode dispatch as getDefaultHost: 0, then 2, then 3, with any other mode taking
     * the last branch.
     */
    public static String getBaseUrl() {
        long start = System.currentTimeMillis();

        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * With a null context, the try block is skipped and an empty JSONObject comes back, so callers
     * always get a non-null object.
     */
    public static JSONObject buildDeviceInfo(Context context) {

        long start = System.currentTimeMillis();

        JSONObject baseInfo = new JSONObject();

        // Both modules are looked up on each call. sdkConfig is dereferenced inside the try, so a
        // null module becomes an exception that the final catch swallows, while userService is
        // null-checked further down.
        SdkConfig2 sdkConfig = ModuleRegistry.getModule(SdkConfig2.class);

        UserService userService = ModuleRegistry.getModule(UserService.class);

        if (context != null) {

            // The outer try covers all the puts below. If one of them throws, for example on the
            // referer encoding, the remaining fields are skipped and the fields already added are
            // kept.
            try {

                String deviceId = "";
                // The device ID comes from three sources in order: a fixed decoded value when
                // useFixedDeviceId() is true, then the configured ID, then
                // DeviceInfo4.getDeviceUuid as a fallback when the configured ID is empty.
                if (sdkConfig.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    );
                } else {
                    deviceId = sdkConfig.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo4.getDeviceUuid(context);
                    }
                }

                // This inner try means a failure in encryption or conversion drops only the two ID
                // fields, not the rest of the payload.
                try {
                    // An empty device ID gives "" for both the encrypted and the converted form,
                    // so both keys are still written.
                    String encryptAndroidId =
                            !TextUtils.isEmpty(deviceId) ? CipherUtil.encrypt(deviceId) : ("");
                    baseInfo.put(
                            StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ), encryptAndroidId);

                    String androidId =
                            !TextUtils.isEmpty(deviceId) ? Convert.convert(deviceId) : ("");
                    baseInfo.put(
                            StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ), androidId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The IMEI has its own try, so an error while reading or encrypting it leaves the
                // other fields untouched. An empty IMEI is stored as "".
                try {
                    String imei = DeviceInfo4.getImei(context);

                    String encryptedIMei =
                            !TextUtils.isEmpty(imei) ? CipherUtil.encrypt(imei) : ("");
                    baseInfo.put(
                            StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ), encryptedIMei);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ));

                // The config values below are copied as returned. On Android's org.json, putting a
                // null object value removes the key instead of storing null, so a null getter
                // result leaves that key absent.
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getAppCode());

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getAppTag());

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getAppLabel());

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getAppFlag());

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getSDKVersionCode());

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), AppUtils3.getVersionName(context, context.getPackageName()));

                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getSourceInfo());
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getStateInfo());

                // The user code list is added only when it is non-empty, and only in encrypted
                // form. An encryption error is caught here, so only this key is lost.
                try {
                    String userCodeListStr = sdkConfig.getUserCodeList();
                    if (!TextUtils.isEmpty(userCodeListStr)) {
                        String userCodeList = CipherUtil.encrypt(userCodeListStr);
                        baseInfo.put(
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ), userCodeList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A non-empty referer is URL-encoded with a decoded charset name. An empty or null
                // referer is stored as "". An unsupported charset throws
                // UnsupportedEncodingException to the outer catch, which skips every field from
                // here on.
                String referer = sdkConfig.getReferer();
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), TextUtils.isEmpty(referer) ? "" : URLEncoder
                                .encode(referer, StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        )));
                // The Build constants and the package name describe the running device and app and
                // need no lookups that can fail.
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), Build.BRAND);
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), Build.MANUFACTURER);
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), Build.MODEL);
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), Build.VERSION.RELEASE);
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), context.getPackageName());

                // getExtraInfo() is called twice, once for the emptiness test and once for the
                // value, and the key is written only when the value is non-empty.
                if (!TextUtils.isEmpty(sdkConfig.getExtraInfo())) {
                    baseInfo.put(
                            StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ), sdkConfig.getExtraInfo());
                }
                // 用户ID
                if (userService != null) {
                    // The user ID key is added only when both the service and its UserInfo are
                    // present.
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        baseInfo.put(
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ), userInfo.getUserId());
                    }
                }
                // The session info is the last field, so any earlier exception inside the outer
                // try means it is not added.
                baseInfo.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), sdkConfig.getSessionInfo());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return baseInfo;
    }

    /**
     * Returns null when srcObj is null. optJSONObject also returns null when the key is absent or
     * its value is not a JSON object, so callers must handle null either way.
     */
    @Nullable
    public static JSONObject optChildObject(JSONObject srcObj) {
        long start = System.currentTimeMillis();

        JSONObject result = srcObj == null ? null : srcObj.optJSONObject(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));

        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Uses the same four-way mode dispatch as the other getters, each branch returning its own
     * decoded string.
     */
    public static String getHost() {
        long start = System.currentTimeMillis();

        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Uses the same mode dispatch, here returning a path string rather than a host.
     */
    public static String getRequestPath() {
        long start = System.currentTimeMillis();

        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Uses the same mode dispatch: 0, 2 and 3 each have a branch, and any other mode falls to the
     * last one.
     */
    public static String getNewHost() {
        long start = System.currentTimeMillis();

        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Mutates the caller's object by adding the device-info object under a decoded key, then
     * returns a new root holding that object. A null object throws NullPointerException, since
     * only JSONException is caught. The result has the shape root → object → device info.
     */
    public static JSONObject appendDeviceInfo(JSONObject object, Context context) {
        long start = System.currentTimeMillis();

        try {
            // buildDeviceInfo never throws and returns an empty object for a null context, so this
            // put fails only on a JSONException from put itself, which is printed and ignored
            // before wrapping.
            object.put(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), DeviceInfoUtils2.buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject root = wrapObject(object);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return root;
    }

    /**
     * Joins userfuid, gameKey and timestamp in that order. A null argument is appended as the text
     * "null" by StringBuilder.
     */
    public static String buildSignedToken(String userfuid, String gameKey, String timestamp) {
        long start = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(userfuid);
        sb.append(gameKey);
        sb.append(timestamp);
        String endStr = "";
        // The choice between the two decoded suffixes depends on whether the decoded marker
        // already occurs anywhere in the joined arguments (indexOf returning -1 means it does
        // not).
        if (sb.indexOf(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )) == -1) {

            sb.append(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        } else {

            sb.append(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        // A decoded separator and the current time in milliseconds end the string, so two calls
        // with the same arguments usually give different results. The initial "" of endStr is
        // always overwritten here.
        endStr = sb.append(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )).append(System.currentTimeMillis()).toString();

        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return endStr;
    }

    /**
     * Uses the same mode dispatch as the other host getters. The config is fetched once and read
     * up to three times.
     */
    public static String getCommerceNewHost() {
        long start = System.currentTimeMillis();
        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Wraps a single ModuleRegistry lookup. It passes null through unchanged, and every getter
     * that uses it then dereferences the result.
     */
    private static SdkConfig2 getSdkConfig() {
        long start = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ModuleRegistry.getModule(SdkConfig2.class);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return sdkConfig;
    }

    /**
     * Uses the same mode dispatch: 0 gives the first decoded string, 2 and 3 their own, and any
     * other value the last.
     */
    public static String getXmsensorsHost() {
        long start = System.currentTimeMillis();
        SdkConfig2 config = getSdkConfig();

        String result;
        if (config.getMode() == MODE_NONE) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        } else {
            result = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }


    /**
     * Returns a new object with the array under a decoded key. If put fails, the error is ignored
     * and an empty object is returned.
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        try {
            root.put(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), jsonArray);
        } catch (Exception ignored) {
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return root;
    }


    /**
     * On success returns the new root holding the original object. If put throws, the reassignment
     * is skipped and the original object comes back unwrapped, so callers may get either shape.
     */
    public static JSONObject wrapObject(JSONObject object) {
        long start = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        try {
            root.put(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), object);
            object = root;
        } catch (Exception ignored) {
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return object;
    }

    /**
     * Applies the same configured-ID-then-UUID fallback as buildDeviceInfo but ignores
     * useFixedDeviceId and returns the plain, unencrypted ID. It reads the config on every call,
     * and a null config throws NullPointerException.
     */
    public static String getCachedDeviceId(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        String deviceId = config.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo4.getDeviceUuid(context);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709745971806L) {
            System.out.println(
                    diff + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return deviceId;
    }
}
