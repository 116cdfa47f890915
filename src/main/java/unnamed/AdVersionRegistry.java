/*
 * Maps SDK key strings to AdVersion values in a static table that is filled when the class loads,
 * and builds VersionInfo records (target code and name) for a key. getOrCreateInfo fills its
 * records from SourceManager.getConfig and keeps them in infoCache. getVersionInfo builds a fresh
 * record from the AdVersion on every call. preloadAll runs every registered key through
 * getOrCreateInfo so the cache is filled ahead of use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdVersionRegistry {
    public static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Its key set decides which tags the lookups accept: an absent tag makes getOrCreateInfo
     * return null and getVersionInfo return a record with default fields.
     */
    public static final Map<String, AdVersion> versionMap = new HashMap();
    /**
     * Only successful lookups are stored here. When the config is null nothing is cached, so the
     * next call for that tag queries SourceManager again.
     */
    public static final Map<String, VersionInfo> infoCache = new HashMap();

    // Maps each SDK key to its ad version.
    static {
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Discards every result. Its only effect is filling infoCache for each registered key whose
     * config is non-null.
     */
    public static void preloadAll() {
        long st = System.currentTimeMillis();
        Iterator it = versionMap.keySet().iterator();
        while (it.hasNext()) {
            String tag = (String) it.next();
            getOrCreateInfo(tag);
        }
        long cost = System.currentTimeMillis() - st;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold. The
        // same timing pattern recurs in every method of this file.
        if (cost > 1709745971225L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unregistered tag or a missing config, and otherwise returns the cached
     * record. Example: the first call for a registered tag whose config exists builds and stores a
     * record, and a second call returns that same instance.
     */
    public static VersionInfo getOrCreateInfo(String tag) {
        long st = System.currentTimeMillis();
        AdVersion version = versionMap.get(tag);
        if (version == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1709745971225L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A cached record is a single shared instance with public fields, so a caller that changes
        // those fields changes what later callers receive.
        if (infoCache.containsKey(tag)) {
            VersionInfo cached = infoCache.get(tag);
            long cost2 = System.currentTimeMillis() - st;
            if (cost2 > 1709745971225L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The code and name come from the config, not from the mapped AdVersion, so they can
        // differ from what getVersionInfo returns for the same tag.
        AdConfig2 cfg = SourceManager.getConfig(tag);
        if (cfg == null) {
            long cost3 = System.currentTimeMillis() - st;
            if (cost3 > 1709745971225L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        VersionInfo createdInfo = new VersionInfo();
        createdInfo.targetCode = cfg.targetCode;
        createdInfo.targetName = cfg.targetName;
        infoCache.put(tag, createdInfo);
        long cost4 = System.currentTimeMillis() - st;
        if (cost4 > 1709745971225L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdInfo;
    }

    /**
     * Never returns null. An unregistered tag gets a new VersionInfo with default fields: a null
     * name and a code of 0.
     */
    @NonNull
    public static VersionInfo getVersionInfo(String tag) {
        long st = System.currentTimeMillis();
        VersionInfo info = new VersionInfo();
        AdVersion av = versionMap.get(tag);
        if (av == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1709745971225L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        info.targetCode = av.getTargetCode();
        info.targetName = av.getTargetName();
        long cost2 = System.currentTimeMillis() - st;
        if (cost2 > 1709745971225L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Plain holder for a target name and code. The fields are public, and each getter returns its
     * field wrapped in the timing check.
     */
    public static final class VersionInfo {
        public String targetName;
        public int targetCode;

        public String getTargetName() {
            long st = System.currentTimeMillis();
            String str = this.targetName;
            long cost = System.currentTimeMillis() - st;
            if (cost > 1709745971225L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        public int getTargetCode() {
            long st = System.currentTimeMillis();
            int i = this.targetCode;
            long cost = System.currentTimeMillis() - st;
            if (cost > 1709745971225L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }
}
