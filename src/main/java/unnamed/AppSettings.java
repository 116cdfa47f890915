/*
 * Wraps the app's preferences in a lazily created singleton backed by three stores: an MMKV
 * instance chosen by mmkvId, a PreferenceStore session opened on the application for each call,
 * and MediaStoreConfig properties, plus an in-memory tempCache. Each key is produced by a
 * StringDecoder call made at the point of use. Most PreferenceStore writes are followed by commit2
 * in the same method, so callers need no separate save step. isRemoteEnabled combines a remote
 * config value with stored flags, and setFlagAndNotify publishes flag changes on EventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * App settings wrapper - provides getter/setter methods for app preferences
 */
public class AppSettings {

    /**
     * Selects the MMKV instance shared by every MMKV-backed getter and setter, including the
     * static launch counter.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tempIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String tempBoolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String tempFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held only in memory on the singleton; no method here writes tempCache to MMKV or
     * PreferenceStore. setTempInt pairs with getTempInt through tempIntKey, and setTempBoolean
     * with getTempFlagOrTrue through tempFlagKey.
     */
    private HashMap<String, Object> tempCache = new HashMap<>();
    /**
     * Volatile so a thread that sees a non-null instance in getInstance also sees it fully
     * constructed.
     */
    private volatile static AppSettings instance;

    /**
     * Returns false when no device id is available, so devices without one are never put in the
     * enabled bucket.
     */
    public static boolean isBucketEnabled(Context context) {
        String deviceId = DeviceInfoUtils.getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // parity of the last character's code decides the bucket
        int lastChar = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));
        // Integer.valueOf receives a char here, so the value is its character code, not the digit:
        // an id ending in '4' gives 52, which is even, so true; an id ending in '7' gives 55,
        // which is odd, so false.
        if (lastChar % 2 == 0) {
            return true;
        }
        return false;
    }

    public static AppSettings getInstance() {
        // The first check skips locking once the instance exists; the second check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public int getParsedIntConfig() {
        String string = MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Integer.parseInt throws NumberFormatException out of this method if the stored property
        // is not a decimal integer.
        int n = Integer.parseInt(string);
        // A stored zero is treated as unset and replaced by AppConstants6.configInt01.
        if (n == 0) {
            n = AppConstants6.configInt01;
        }
        return n;
    }

    public void setTempInt(int n) {
        tempCache.put(tempIntKey, n);
    }

    /**
     * Returns 0 both when the MMKV instance is unavailable and when the key has never been
     * written.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Reads the current value through getLaunchCount and writes it back plus one: no
            // stored value gives 1, a stored 3 gives 4. When MMKV is unavailable, nothing is
            // written.
            long cnt = getLaunchCount();
            cnt += 1L;
            mmkv.encode(launchCountKey, cnt);
        }
    }

    public long getStoredLong() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        long lastCachePromptTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return lastCachePromptTime;
    }

    public boolean isEligibleForPrompt() {
        // True only when hasKey finds its key and isRemoteEnabled reports false.
        return getInstance().hasKey() && !getInstance().isRemoteEnabled();
    }

    public String getStoredString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getStoredBoolean() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isRemoteEnabled() {
        // A non-null value from the config service takes priority over everything stored locally.
        Boolean enabled = ComponentManager.Companion.getInstance().getConfigService().getRemoteSwitch();
        if (enabled != null) {
            return enabled;
        }


        // Without a remote value, the stored boolean (defaulting to true) is used only while
        // isFlagSet is true. Example: remote null, isFlagSet true, key absent gives true; remote
        // null, isFlagSet false gives false whatever is stored.
        if ( isFlagSet()) {
            PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
            boolean storedEnabled = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String strlog = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedEnabled;
            return storedEnabled;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    public boolean isFlagEnabledDefaultTrue() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        return store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void resetFlagIfUnset() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        // A missing key reads as "", which is handled the same as an empty stored string.
        String lp = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // An empty value is filled with a decoded default and committed. A value equal to a
        // specific decoded string is overwritten with another decoded value. Any other value is
        // left unchanged.
        if (TextUtils.isEmpty(lp)) {
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lp)) {
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void storeString(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public void setFlagAndNotify(boolean z) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        store.commit2();
        // isFlagSet is read after commit2, and the SwitchChangedEvent is posted only while it
        // returns true. postSticky keeps the latest event so subscribers that register later still
        // receive it.
        if (isFlagSet()) {
            EventBus.getDefault().postSticky(new SwitchChangedEvent(z));
        }
    }

    public void saveString(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public void putStringCommit(String str) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        // Writes and then commits; putStringOnly makes the same kind of put with no commit2 or
        // applyChanges, and putStringApply ends with applyChanges instead.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        store.commit2();
    }

    public void setLongValue(long j) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
        store.commit2();
    }

    /**
     * Returns -1 in three cases: the key is absent, the cached value is null, or the value is not
     * an Integer, in which case the ClassCastException is caught.
     */
    public int getTempInt() {
        if (tempCache.containsKey(tempIntKey)) {
            Object obj = tempCache.get(tempIntKey);
            if (obj != null) {
                try {
                    return (Integer) obj;
                }catch (Exception e) {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public void storeBoolean(boolean z) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
    }

    public void storeIntString(int n) {
        MediaStoreConfig mediaStoreConfig = MediaStoreConfig.getInstance();
        // The int is stored as its decimal string, so 12 becomes "12".
        mediaStoreConfig.putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(n));
    }

    public void putStringOnly(String str) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public void putBooleanValue(boolean z) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        store.commit2();
    }

    public void markTrue() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        store.commit2();
    }

    public boolean isExpiredByDate() {

        PreferenceStore pstore = PreferenceStore.openSession(AppSystemUtils.getApplication());
        String str = pstore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String dateString = DateFormatter.formatDate(new Date());
        // An empty stored string, or an empty formatted current date, counts as expired.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(dateString)) {
            // The difference from DateFormatter.daysBetween between today and the stored date
            // decides the result: 55 or fewer days gives false, and 56 gives true. Any negative
            // difference is also at most 55, so it gives false.
            long dateDiff = DateFormatter.daysBetween(dateString, str);
            if (dateDiff <= 55) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public boolean getTempBoolean() {
        if (tempCache.containsKey(tempBoolKey)) {
            // Reads tempBoolKey, which setTempBoolean does not write, because setTempBoolean
            // stores under tempFlagKey. Without an entry for tempBoolKey the result is false.
            return (boolean) tempCache.get(tempBoolKey);
        } else {
            return false;
        }
    }

    /**
     * Reads its boolean with a default of false, so an absent key counts as not set.
     * isRemoteEnabled and setFlagAndNotify both branch on this result.
     */
    public boolean isFlagSet() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        boolean enabled = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return enabled;
    }

    public boolean isFlagEnabled() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        return store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setIntValue(int n) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
        store.commit2();
    }

    public void setBooleanValue(boolean z) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        store.commit2();
    }

    public String getRawString() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        // An absent key yields "", while getNullableString reads with a default of null and so
        // returns null when the key is absent.
        String push = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return push;
    }

    public boolean hasKey() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        // Tests only whether the key exists; a stored empty or false value still counts as
        // present.
        boolean hasUser = store.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasUser;
    }

    public boolean isDisabled() {
        return false;
    }

    @Nullable
    public String getNullableString() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        String push = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        return push;
    }

    public String getStringValueOrEmpty() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        String lp = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return lp;
    }

    public int getIntValue() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        return store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setFlagValue(boolean z) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        store.commit2();
    }

    public void setCachedFlag(boolean z) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        store.commit2();
    }

    /**
     * Defaults to true when setTempBoolean has never been called on this instance.
     */
    public boolean getTempFlagOrTrue() {
        if (tempCache.containsKey(tempFlagKey)) {
            return (boolean) tempCache.get(tempFlagKey);
        } else {
            return true;
        }
    }

    public boolean isFirstLaunchState() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());

        String lastBootDate = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The value compared against the stored string comes from StringDecoder, not from the
        // clock. A match gives false, and any other value, including a missing key read as "",
        // gives true.
        String currentDate = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentDate.equals(lastBootDate)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public String getStoredStringValue() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isOptedOut() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        boolean enabled = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return enabled;
    }

    public void storeStringValue(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public String loadStoredString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTempBoolean(boolean z) {
        tempCache.put(tempFlagKey, z);
    }

    public boolean isOptionalFlagSet() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        boolean enable = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return enable;
    }

    public void putStringApply(String str) {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        // Unlike the committing setters, this one finishes with applyChanges instead of commit2.
        store.applyChanges();
    }

    public boolean isFeatureFlagSet() {
        PreferenceStore store = PreferenceStore.openSession(AppSystemUtils.getApplication());
        return store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

}
