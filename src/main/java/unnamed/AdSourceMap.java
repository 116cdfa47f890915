/*
 * Classifies an ad loader into an AdSourceType with a two-level lookup: the SDK key reported by
 * the loader's ad source selects a per-SDK table, and the loader's source ad type code selects the
 * entry in it. The static initializer fills sourceMap once, when the class is first initialized,
 * with one inner HashMap per SDK key, and resolveSourceType only reads it. Every miss along the
 * way, including a missing or stub ad source, ends in AdSourceType.OTHER, so resolveSourceType
 * does not return null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMap {

    /**
     * The outer key is an SDK key string and the inner key is a numeric ad type code. Codes mean
     * something only inside their own inner map, so the same number can map to different types
     * under different keys: code 5 is FEED in the first table and FULL_VIDEO in the second.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceMap;

    static {
        // Each braced block creates its own dictionary, registers it under its key and then fills
        // it. Filling after the put works because the outer map holds that same inner map object.
        // The keys must be distinct, because a second put with an equal key would replace the
        // earlier table.
        sourceMap = new HashMap<>();
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            // Several codes can share one type: here 3, 5 and 7 all resolve to FEED. Any code not
            // listed, such as 4, resolves to OTHER through the fallback in resolveSourceType.
            dictionary.put(3, AdSourceType.FEED);
            dictionary.put(5, AdSourceType.FEED);
            dictionary.put(6, AdSourceType.REWARD_VIDEO);
            dictionary.put(7, AdSourceType.FEED);
            dictionary.put(8, AdSourceType.SPLASH);
            dictionary.put(9, AdSourceType.INTERACTION);
            dictionary.put(10, AdSourceType.BANNER);
            dictionary.put(11, AdSourceType.INTERACTION);
            dictionary.put(12, AdSourceType.FULL_VIDEO);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            // Example: a loader whose ad source reports this block's key and whose source ad type
            // is 20 resolves to BANNER. With 22, which is absent, the inner lookup gives null and
            // the result is OTHER.
            dictionary.put(1, AdSourceType.INTERACTION);
            dictionary.put(2, AdSourceType.REWARD_VIDEO);
            dictionary.put(4, AdSourceType.FEED);
            dictionary.put(5, AdSourceType.FULL_VIDEO);
            dictionary.put(6, AdSourceType.INTERACTION);
            dictionary.put(7, AdSourceType.SPLASH);
            dictionary.put(8, AdSourceType.FEED);
            dictionary.put(12, AdSourceType.INTERACTION);
            dictionary.put(15, AdSourceType.INTERACTION);
            dictionary.put(16, AdSourceType.FEED);
            dictionary.put(17, AdSourceType.FEED);
            dictionary.put(20, AdSourceType.BANNER);
            dictionary.put(21, AdSourceType.BANNER);
            dictionary.put(23, AdSourceType.BANNER);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(2, AdSourceType.SPLASH);
            dictionary.put(3, AdSourceType.FEED);
            dictionary.put(9, AdSourceType.FEED);
            dictionary.put(4, AdSourceType.FEED);
            dictionary.put(5, AdSourceType.FEED);
            dictionary.put(6, AdSourceType.REWARD_VIDEO);
            dictionary.put(7, AdSourceType.BANNER);
            dictionary.put(8, AdSourceType.INTERACTION);
            dictionary.put(10, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.REWARD_VIDEO);
            dictionary.put(2, AdSourceType.FEED);
            dictionary.put(3, AdSourceType.INTERACTION);
            dictionary.put(4, AdSourceType.BANNER);
            dictionary.put(5, AdSourceType.FULL_VIDEO);
            dictionary.put(6, AdSourceType.SPLASH);
            dictionary.put(7, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            // This table has a single entry, so only code 1 resolves to a specific type for this
            // key.
            dictionary.put(1, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.FEED);
            dictionary.put(2, AdSourceType.INTERACTION);
            dictionary.put(3, AdSourceType.FEED);
            dictionary.put(4, AdSourceType.SPLASH);
            dictionary.put(5, AdSourceType.REWARD_VIDEO);
            dictionary.put(6, AdSourceType.FULL_VIDEO);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.REWARD_VIDEO);
            dictionary.put(2, AdSourceType.FULL_VIDEO);
            dictionary.put(3, AdSourceType.FEED);
            dictionary.put(4, AdSourceType.FEED);
            dictionary.put(5, AdSourceType.FEED);
            // Code 6 is mapped explicitly to OTHER, which gives the same result as leaving it out.
            dictionary.put(6, AdSourceType.OTHER);
            dictionary.put(7, AdSourceType.SPLASH);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.REWARD_VIDEO);
            dictionary.put(2, AdSourceType.INTERACTION);
            dictionary.put(3, AdSourceType.FEED);
            dictionary.put(4, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.SPLASH);
            dictionary.put(2, AdSourceType.REWARD_VIDEO);
            dictionary.put(3, AdSourceType.FULL_VIDEO);
            dictionary.put(5, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.SPLASH);
            dictionary.put(2, AdSourceType.REWARD_VIDEO);
            dictionary.put(3, AdSourceType.FULL_VIDEO);
            dictionary.put(4, AdSourceType.INTERACTION);
            dictionary.put(5, AdSourceType.BANNER);
            dictionary.put(6, AdSourceType.FEED);
            dictionary.put(7, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> dictionary = new HashMap<>();
            sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
            dictionary.put(1, AdSourceType.SPLASH);
            dictionary.put(2, AdSourceType.REWARD_VIDEO);
            dictionary.put(4, AdSourceType.INTERACTION);
            dictionary.put(5, AdSourceType.BANNER);
            dictionary.put(8, AdSourceType.FEED);
        }

        // This key is registered with an empty table, so the key is known but every code under it
        // still resolves to OTHER.
        Map<Integer, AdSourceType> dictionary = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dictionary);
    }

    /**
     * 获取某策略的广告源标记
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null ad source or a StubAdLoader skips both lookups and goes straight to OTHER.
        // StubAdLoader is excluded by type even though it reports an SDK key of its own.
        final BaseAdLoader2 adSource = loader.getAdSource();
        if (adSource != null && !(adSource instanceof StubAdLoader)) {
            final Map<Integer, AdSourceType> widgetMap = sourceMap.get(loader.getAdSource().getSdkKey());
            // An SDK key with no table gives null here and also falls through to OTHER.
            if (widgetMap != null) {
                final AdSourceType sourceType = widgetMap.get(loader.getSourceAdType());
                if (sourceType != null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709745971227L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sourceType;
                }
            }
        }
        // This is the shared fallback for every miss: no ad source, a stub source, an unknown SDK
        // key or an unknown type code.
        final AdSourceType resultRet = AdSourceType.OTHER;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971227L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultRet;
    }
}
