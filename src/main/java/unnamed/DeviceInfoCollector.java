/*
 * Builds JSON maps of device and app attributes for outgoing requests, signs each map with a
 * lowercase MD5 digest, and assembles delimited parameter strings from a session id or configured
 * constants. The attributes include model, version, SDK level, time zone, screen, network type,
 * manufacturer and device identifiers. buildDeviceInfo keeps one static JSONObject across calls,
 * refreshes only some entries each time, and hands back a copy. buildDeviceInfoUncached builds a
 * fresh object on every call, unless setLegacyMode(true) has switched it to the cached path. The
 * wrapper methods nest a result under a decoded key next to two integer flags, and
 * getEncryptedDeviceInfo swaps one entry for its AESUtils-encrypted form.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息采集工具类
 */
public class DeviceInfoCollector {
    /**
     * Converted device id reused by buildDeviceInfo. It is computed from the device id only while
     * empty, and stays until resetCachedOaid sets it to "", after which the next call with b2 true
     * computes it again.
     */
    private static String cachedOaid;
    /**
     * Process-wide switch, false by default and changed only through setLegacyMode. When true,
     * buildDeviceInfoUncached returns the cached buildDeviceInfo result instead of building its
     * own.
     */
    private static boolean legacyMode;
    private static StringBuilder sharedBuilder;
    /**
     * Created on the first call that has a non-null context and then mutated in place by every
     * later call; callers normally get a re-parsed copy rather than this object.
     */
    private static JSONObject cachedDeviceInfo;

    /**
     * b2 decides whether device ids are added and hashed into the signature; b only matters when
     * b2 is also true. The method is synchronized because each call mutates the shared cache. With
     * a null context nothing is written, and the result is a copy of whatever the cache already
     * holds, or an empty object.
     */
    public static synchronized JSONObject buildDeviceInfo(Context context, boolean b, boolean b2) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Entries written in this block are set once per process. Later calls do not
                // refresh them unless a remove-then-put step below targets the same key.
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), getChannelType());
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                            AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                            AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                            DataUtils.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), AppConstants6.configString42);
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneDisplayName());
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneId());
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenSize(context));
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Removing first keeps a value from an earlier call from lingering when b && b2 is
                // false on this call.
                cachedDeviceInfo.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
                if (b && b2) {
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), getDeviceImei(context));
                }
                cachedDeviceInfo.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
                if (b2) {
                    String imei = getDeviceImei(context);
                    // The conversion runs only while no converted id is cached and the device id
                    // is non-empty. When getDeviceImei returns "", cachedOaid may still be empty
                    // or null, and org.json's put with a null value removes the key instead of
                    // storing it.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(imei)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getDeviceProvider().convertDeviceId(imei);
                    }
                    try {
                        cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), imei);
                    }
                }
                // Filled only when the entry is missing or empty, so a visit value seen once stays
                // in the cache for later calls.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(DataUtils.decode(new byte[]{}, new byte[]{}), ""))) {
                    String previousVisitInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getVisitInfo();
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), previousVisitInfo);
                }
                // Same fill-if-empty rule as the visit info, applied to the udid.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(DataUtils.decode(new byte[]{}, new byte[]{}), ""))) {
                    String udid = getUdid();
                    cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), udid);
                }
                // Remove-then-put makes the network type current on every call instead of keeping
                // the first value.
                cachedDeviceInfo.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
                String networkType = DeviceInfo.getNetworkType(context);
                cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), networkType);
                cachedDeviceInfo.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
                String channelName = DeviceInfo.getChannel(context);
                cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), channelName);
                // These entries are not removed beforehand, so a value stored on an earlier call
                // survives a later call where mdidInfo or its fields are null. The oaid value
                // comes from getOaid2, which can return a debug override or "", not directly from
                // mdidInfo.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        String oaid2 = getOaid2(context);
                        cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), oaid2);
                    }
                    if (mdidInfo.getCdid() != null) {
                        String cdid = mdidInfo.getCdid();
                        cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), cdid);
                    }
                }
                cachedDeviceInfo.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                        DisplayInfoHelper.getInstance().getDisplayInfo(AppSystemUtils.getApplication().getResources()));
                // One timestamp is both stored in the map and hashed below, so the stored time and
                // the signature always agree.
                long requestTime = System.currentTimeMillis();
                cachedDeviceInfo.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), requestTime);
                // Signature input is: a decoded string, configString42, a decoded string, the
                // device id when b2 is true, a decoded string, requestTime, and a decoded string.
                // The result is hashed and the hex is lowercased. For example, a requestTime of
                // 12345 is appended as the five characters 12345 just before the last decoded
                // piece.
                StringBuilder builder = new StringBuilder(DataUtils.decode(new byte[]{}, new byte[]{})
                        + AppConstants6.configString42
                        + DataUtils.decode(new byte[]{}, new byte[]{}));
                if (b2) {
                    builder.append(getDeviceImei(context));
                }
                String s = Md5Utils.md5(builder.append(DataUtils.decode(new byte[]{}, new byte[]{}))
                        .append(requestTime)
                        .append(DataUtils.decode(new byte[]{}, new byte[]{})).toString()).toLowerCase();
                cachedDeviceInfo.put(DataUtils.decode(new byte[]{}, new byte[]{}), s);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // Serializing and re-parsing gives the caller an independent deep copy. If that fails,
            // the live cache object itself is returned, and changes the caller makes to it reach
            // later calls.
            copy = cachedDeviceInfo == null ? new JSONObject() : new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e2) {
            return cachedDeviceInfo;
        }
        // elapsed-time text, built but not used
        DataUtils.decode(new byte[]{}, new byte[]{});
        DataUtils.decode(new byte[]{}, new byte[]{});
        String elapsedText = DataUtils.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return copy;
    }

    public static boolean isOaidEnabled() {
        // With debug off the prefix is configString45; with debug on it is the session id, or a
        // decoded default when the session id is empty. The result is then compared with a decoded
        // constant.
        String prefix = getOaidPrefix(DebugConfig.isEnabled());
        return prefix.equals(DataUtils.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Nests params as a child entry beside a constant 0 and a flag that is 0 when b is true and 1
     * when false. On any exception the unwrapped params object is returned instead, and its type
     * does not reveal which case happened.
     */
    public static ParamJson createParamBuilder(ParamJson params, boolean b) {
        ParamJson result = new ParamJson();
        try {
            result.putInt(DataUtils.decode(new byte[]{}, new byte[]{}), 0);
            result.putInt(DataUtils.decode(new byte[]{}, new byte[]{}), b ? 0 : 1);
            result.putChild(DataUtils.decode(new byte[]{}, new byte[]{}), params);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return params;
        }
    }

    public static String appendTimestamp(String string) {
        if (string != null) {
            // A null string, or one already containing the decoded marker, is returned unchanged.
            // Otherwise "abc" becomes "abc" plus a decoded separator plus the current epoch
            // milliseconds.
            if (!string.contains(DataUtils.decode(new byte[]{}, new byte[]{}))) {
                return string + DataUtils.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
            }
        }
        return string;
    }

    public static int getChannelType() {
        // Release builds return the fixed configInt01; debug builds read the value parsed by
        // AppSettings.
        if (!DebugConfig.isEnabled()) {
            return AppConstants6.configInt01;
        }
        return AppSettings.getInstance().getParsedIntConfig();
    }

    public static boolean isOaidProcess() {
        // Same prefix selection as isOaidEnabled, compared against its own decoded constant.
        String prefix = getOaidPrefix(DebugConfig.isEnabled());
        return prefix.equals(DataUtils.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildSignedParam(String value, String suffix, boolean b) {
        // The prefix follows the b flag passed in, not the debug setting; joinParams then lays out
        // the fields.
        String prefix = getOaidPrefix(b);
        return joinParams(prefix, value, suffix, b);
    }

    public static JSONObject getDeviceInfoJson(Context context) {
        return getWrappedDeviceInfo(context, true);
    }

    public static JSONObject getBasicDeviceInfo(Context context) {
        return getDeviceInfo(context, false);
    }

    public static String getDeviceIdOrDefault(boolean b) {
        if (b) {
            String sessionId = SessionInfoHolder.getInstance().getSessionId();
            // A session id equal to one decoded value is swapped for another decoded value before
            // the emptiness check. A non-empty result is returned; otherwise configString45 is.
            if (DataUtils.decode(new byte[]{}, new byte[]{}).equals(sessionId)) {
                sessionId = DataUtils.decode(new byte[]{}, new byte[]{});
            }
            if (!sessionId.isEmpty()) {
                return sessionId;
            }
        }
        return AppConstants6.configString45;
    }

    public static boolean isOaidSupported() {
        // Same prefix selection again, compared against its own decoded constant.
        String prefix = getOaidPrefix(DebugConfig.isEnabled());
        return prefix.equals(DataUtils.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildParamWithSuffix(int channel, String value, boolean b) {
        // The type suffix comes from session-id matching when b is true, then buildSignature lays
        // out the fields.
        String suffix = getTypeSuffix(b);
        return buildSignature(channel, value, suffix, b);
    }

    public static String joinParams(String prefix, String value, String suffix, boolean b) {
        // Layout is prefix, suffix, value, separator, flag, separator, "0", separator, current
        // milliseconds. The flag is 0 when b is true and 1 when false, so for b true the tail
        // reads sep 0 sep 0 sep followed by the time.
        return prefix + suffix + value + DataUtils.decode(new byte[]{}, new byte[]{}) + (!b ? 1 : 0)
                + DataUtils.decode(new byte[]{}, new byte[]{}) + "0"
                + DataUtils.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static String buildParamWithPrefix(int channel, String value, boolean b) {
        // Like buildParamWithSuffix, but the leading piece is the session-or-config prefix instead
        // of the type suffix.
        String prefix = getOaidPrefix(b);
        return buildSignature(channel, value, prefix, b);
    }

    public static JSONObject getEncryptedDeviceInfo(Context context) {
        // Starts from getBasicDeviceInfo, a fresh uncached map with device ids included, unless
        // legacy mode hands back the cached copy.
        JSONObject result = getBasicDeviceInfo(context);
        try {
            if (result.has(DataUtils.decode(new byte[]{}, new byte[]{}))) {
                // If the entry is present, its string form (or "" when absent) is encrypted,
                // written back, and then an entry is removed. Any exception stops at whatever step
                // was reached, and the partly changed map is returned.
                String deviceInfoString = AESUtils.encrypt(result.optString(DataUtils.decode(new byte[]{}, new byte[]{}), ""));
                result.put(DataUtils.decode(new byte[]{}, new byte[]{}), deviceInfoString);
                result.remove(DataUtils.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // on failure the unencrypted result is returned
        }
        return result;
    }

    public static String addPrefix(String string, boolean b) {
        // The prefix is chosen by b: session id or decoded default when true, configString45 when
        // false.
        return getOaidPrefix(b) + string;
    }

    public static String getTypeSuffix(boolean b) {
        // Starts from configString46. With b true and a non-empty session id, the first of three
        // decoded substrings found in the session id picks the suffix. The check order decides the
        // result when the session id contains more than one of them.
        String suffix = AppConstants6.configString46;
        if (b) {
            String session = SessionInfoHolder.getInstance().getSessionId();
            if (!session.isEmpty()) {
                if (session.contains(DataUtils.decode(new byte[]{}, new byte[]{}))) {
                    suffix = DataUtils.decode(new byte[]{}, new byte[]{});
                } else if (session.contains(DataUtils.decode(new byte[]{}, new byte[]{}))) {
                    suffix = DataUtils.decode(new byte[]{}, new byte[]{});
                } else if (session.contains(DataUtils.decode(new byte[]{}, new byte[]{}))) {
                    suffix = DataUtils.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return suffix;
    }

    /**
     * Builds a new map on each call, so nothing carries over between calls as in the cached path.
     * Here visit info and udid are written every time, not only when empty. relaxedMode adds the
     * raw device id only together with isEncryption.
     */
    public static JSONObject buildDeviceInfoUncached(Context context, boolean relaxedMode, boolean isEncryption) {
        if (legacyMode) {
            return buildDeviceInfo(context, relaxedMode, isEncryption);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), getChannelType());
                if (relaxedMode && isEncryption) {
                    jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), getDeviceImei(context));
                }
                if (isEncryption) {
                    try {
                        // The device id is converted even when getDeviceImei returns "". If
                        // conversion or the put throws, the raw id is stored under the same key.
                        jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceProvider().convertDeviceId(getDeviceImei(context)));
                    } catch (Exception e2) {
                        jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), getDeviceImei(context));
                    }
                }
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                        AppUtils2.getVersionCode(context, context.getPackageName()));
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                        AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                String visitInfoKey = DataUtils.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion companion = ComponentManager.Companion;
                jSONObject.put(visitInfoKey, companion.getInstance().getDeviceProvider().getVisitInfo());
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                        DataUtils.decode(new byte[]{}, new byte[]{}));
                String configKey = DataUtils.decode(new byte[]{}, new byte[]{});
                String configValue = AppConstants6.configString42;
                jSONObject.put(configKey, configValue);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneDisplayName());
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneId());
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenSize(context));
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), getUdid());
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), DeviceInfo.getChannel(context));
                // The mdid entries are added only when the provider reports them; the oaid value
                // passes through getOaid2 and its settings gate.
                MdidInfoBean mdidInfoBean = companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}),
                        DisplayInfoHelper.getInstance().getDisplayInfo(AppSystemUtils.getApplication().getResources()));
                // One timestamp is stored and hashed, keeping the map and the signature in step.
                long currentTimeMillis = System.currentTimeMillis();
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // Same leading pieces as the cached signature, with the device id only when
                // isEncryption is true.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(DataUtils.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(configValue);
                stringBuilder.append(DataUtils.decode(new byte[]{}, new byte[]{}));
                if (isEncryption) {
                    stringBuilder.append(getDeviceImei(context));
                }
                // After the timestamp, two decoded pieces are appended here where the cached path
                // appends one, so the two paths sign different inputs.
                String md52 = Md5Utils.md5(stringBuilder.append(DataUtils.decode(new byte[]{}, new byte[]{}))
                        .append(currentTimeMillis)
                        .append(DataUtils.decode(new byte[]{}, new byte[]{}))
                        .append(DataUtils.decode(new byte[]{}, new byte[]{})).toString())
                        .toLowerCase();
                jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), md52);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // elapsed-time text, built but not used
        DataUtils.decode(new byte[]{}, new byte[]{});
        DataUtils.decode(new byte[]{}, new byte[]{});
        String elapsedText = DataUtils.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return jSONObject;
    }

    public static String getOaidPrefix(boolean b) {
        String prefix;
        // b true uses the session id, replaced by a decoded default when empty; b false uses
        // configString45. The session id must be non-null for isEmpty to run.
        if (b) {
            prefix = SessionInfoHolder.getInstance().getSessionId();
            if (prefix.isEmpty()) {
                prefix = DataUtils.decode(new byte[]{}, new byte[]{});
            }
        } else {
            prefix = AppConstants6.configString45;
        }
        return prefix;
    }

    /**
     * Takes effect for every later buildDeviceInfoUncached call in the process, including those
     * made through getDeviceInfo and the wrappers.
     */
    public static void setLegacyMode(boolean b) {
        legacyMode = b;
    }

    public static String buildSignature(int channel, String value, String suffix, boolean b) {
        // Layout is suffix, value, two decoded pieces, channel, separator, flag, separator, "0",
        // separator, current milliseconds. For example, channel 3 with b false gives 3 sep 1 sep 0
        // sep followed by the time.
        return suffix + value + DataUtils.decode(new byte[]{}, new byte[]{})
                + DataUtils.decode(new byte[]{}, new byte[]{}) + channel
                + DataUtils.decode(new byte[]{}, new byte[]{}) + (!b ? 1 : 0)
                + DataUtils.decode(new byte[]{}, new byte[]{}) + "0"
                + DataUtils.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static JSONObject getDeviceInfo(Context context, boolean relaxedMode) {
        // Always passes isEncryption true, so device ids are included and hashed into the
        // signature.
        return buildDeviceInfoUncached(context, relaxedMode, true);
    }

    public static String buildLegacyParam(int channel, String value, boolean b) {
        // The leading piece comes from getEmptyPlaceholder, which ignores b.
        return buildSignature(channel, value, getEmptyPlaceholder(b), b);
    }

    /**
     * @param deviceInfo 设备信息
     * @return 包装后的参数，出错时返回传入的对象
     */
    public static JSONObject wrapJsonObject(JSONObject deviceInfo, boolean isEncryption) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Same envelope as createParamBuilder: a constant 0 plus a flag that is 0 for
            // encryption and 1 otherwise.
            jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), 0);
            jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), isEncryption ? 0 : 1);
            jSONObject.put(DataUtils.decode(new byte[]{}, new byte[]{}), deviceInfo);
            return jSONObject;
        } catch (Exception e) {
            e.printStackTrace();
            return deviceInfo;
        }
    }

    public static String getDeviceImei(Context context) {
        // A device id is returned only when AppSettings reports isOptedOut true; otherwise the
        // result is "". In debug builds a non-empty MediaStoreConfig property takes precedence
        // over the system id.
        if (AppSettings.getInstance().isOptedOut()) {
            if (DebugConfig.isEnabled()) {
                String debugImei = MediaStoreConfig.getInstance().getProperty(DataUtils.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(debugImei)) {
                    return debugImei;
                }
            }
            return DeviceInfoUtils.getDeviceId(context);
        }
        return "";
    }

    public static String getUdid() {
        // Delegates to the device provider on each call, with no caching here.
        return ComponentManager.Companion.getInstance().getDeviceProvider().getUdid();
    }

    public static String getOaid2(Context context) {
        // Same gating as getDeviceImei. The final line reads the provider's mdid info again, so it
        // relies on that info being non-null; both callers here check that first.
        if (AppSettings.getInstance().isOptedOut()) {
            if (DebugConfig.isEnabled()) {
                String debugOaid = MediaStoreConfig.getInstance().getProperty(DataUtils.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(debugOaid)) {
                    return debugOaid;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static void resetCachedOaid() {
        // Sets "" rather than null, so the TextUtils.isEmpty check in buildDeviceInfo triggers a
        // fresh conversion.
        cachedOaid = "";
    }

    public static JSONObject getWrappedDeviceInfo(Context context, boolean b) {
        JSONObject result = new JSONObject();
        try {
            // relaxedMode is fixed to false, so the raw device id entry is never added here. If
            // the put fails, an empty object is returned.
            result.put(DataUtils.decode(new byte[]{}, new byte[]{}), buildDeviceInfoUncached(context, false, b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildTokenString(int channel, String value) {
        // Layout is the debug-chosen prefix, value, two decoded pieces, channel, two decoded
        // pieces, current milliseconds; there is no flag or "0" field as in buildSignature.
        return getOaidPrefix(DebugConfig.isEnabled()) + value + DataUtils.decode(new byte[]{}, new byte[]{})
                + DataUtils.decode(new byte[]{}, new byte[]{}) + channel
                + DataUtils.decode(new byte[]{}, new byte[]{})
                + DataUtils.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static String getEmptyPlaceholder(boolean b) {
        // Returns the same decoded value whatever b is.
        return DataUtils.decode(new byte[]{}, new byte[]{});
    }
}
