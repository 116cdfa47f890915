/*
 * Keeps a per-user splash timeout and a per-user config value in a process-wide singleton, backed
 * by MMKV for persistence. getTimeout lazily parses a JSON list, picks the entry whose userGroup
 * equals CheckCode.getCheckDigit(), and caches that result in memory. findMatchedValue scans a
 * delimited key/value string and returns the value of the first key that CheckCode.isValid
 * accepts. The two setters store non-empty input both in memory and in MMKV.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {
    /**
     * Both getInstance methods return this same object. Because the constructor calls
     * MMKV.defaultMMKV(), MMKV must be initialized before this class is first loaded.
     */
    private static final SplashTimeoutConfig instance = InstanceHolder.getInstance();
    public static final String sharedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marks a timeout that was looked up and not matched, while -1 marks one not yet computed.
     */
    private final int timeoutUnset = -2;
    private final MMKV kvStore;
    /**
     * 内存缓存的超时
     */
    private int cachedTimeout = -1;
    /**
     * 内存缓存的配置数据的 json 串。
     */
    private String cachedJson;
    /**
     * 内存缓存的全局配置串。
     */
    private String configString;


    private SplashTimeoutConfig() {
        kvStore = MMKV.defaultMMKV();
    }

    public static SplashTimeoutConfig getInstance() {
        return instance;
    }

    public static class InstanceHolder {
        private static final SplashTimeoutConfig instance = new SplashTimeoutConfig();

        private InstanceHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return instance;
        }
    }

    public boolean hasTimeoutConfig() {
        int time = getTimeout();
        return time != timeoutUnset;
    }

    /**
     * Null or empty input is ignored, so the previous JSON stays both in memory and in storage.
     */
    public void setCachedJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        cachedJson = json;
        kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Reads only the in-memory configString and never loads it from kvStore. It returns null until
     * setConfigString has been called in this process.
     */
    public String findMatchedValue() {

        String str = this.configString;
        if (str != null) {
            String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String splitItem : split) {
                String[] kv = splitItem.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Items that split into fewer than two parts are skipped, and any parts after the
                // second are ignored.
                if (kv.length > 1) {
                    //第一个的key
                    String firstKey = kv[0];
                    //匹配上的value
                    String firstValue = kv[1];
                    boolean inUserGroup = CheckCode.isValid(firstKey);

                    if (inUserGroup) {
                        return firstValue;
                    }
                }
            }
        }
        return null;
    }

    /**
     * For example, with the list [{userGroup:3, timeout:null}] and a check digit of 3, the result
     * is 5. With no matching group, the result is -2, and that value stays cached from then on.
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(cachedJson)) {
                cachedJson = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> list = null;
                try {
                    list = JSON.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (list != null) {
                    int globalUID = CheckCode.getCheckDigit();
                    for (FirstSplashTimeoutBean item : list) {
                        if (item.userGroup == null) {
                            continue;
                        }
                        // Only the first matching entry counts, because the loop stops at the
                        // first hit.
                        if (item.userGroup == globalUID) {
                            cachedTimeout = item.timeout == null ? 5 : item.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedTimeout == -1) {
            cachedTimeout = -2;
        }
        return cachedTimeout;
    }

    public void setConfigString(String configString) {
        if (TextUtils.isEmpty(configString)) {
            return;
        }
        this.configString = configString;
        kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), configString);
    }

    /**
     * The match is an exact string comparison, so an entry with surrounding spaces does not match.
     */
    private boolean isUserInList(String list) {
        if (TextUtils.isEmpty(list)) {
            return false;
        }

        // 获取用户码
        String userCode = String.valueOf(CheckCode.getCheckDigit());

        try {
            // 分割字符串
            String[] numbers = list.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 遍历数字进行匹配
            for (String number : numbers) {
                if (userCode.equals(number)) { // 匹配成功
                    return true;
                }
            }
        } catch (Exception e) {
            // 解析出错，默认返回 false
            return false;
        }

        return false;
    }
}
