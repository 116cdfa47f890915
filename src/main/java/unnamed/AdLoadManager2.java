/*
 * Runs one refresh pass at a time: when the given balance is at least a threshold, it fetches a
 * list of per-platform parameters from a server, finds cached ad loaders that match them, and
 * starts a fresh load for each match that is free to run. loadAds holds the static loading flag
 * and hands a callback to fetchRiskPlatforms, which delivers either the parsed list or null.
 * indexByPlatform keys that list by lowercased platform name, and filterLoaders walks four loader
 * collections from AdLoaderManager2 into one shared map. loadValidLoaders then gates each
 * collected loader through isLoaderAvailable before startLoader builds a new AdPositionLoader2 for
 * it. The flag is cleared only when the threshold check fails or the fetch callback finishes, so a
 * request that never calls back leaves all later calls ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    /**
     * Spans the whole asynchronous round trip: set in loadAds and cleared inside the fetch
     * callback, so it stays true while the request is in flight.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    public static void loadAds(Context context, double balance) {
        long start;
        start = System.currentTimeMillis();
        // A call made while a pass is running is dropped, not queued; the caller gets no signal
        // that nothing happened.
        if (loading.get()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the threshold check, so every return below must clear it again.
        loading.set(true);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        double threshold;
        // 500.0 applies only when there is no extra config; a config's threshold replaces it
        // outright, even if it is lower.
        threshold = 500.0;
        GlobalConfig.RiskShowConfig config;
        config = PositionConfigManager.getInstance().getExtraConfig();
        if (config != null) {
            threshold = config.threshold;
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
        }
        // Only a strictly lower balance stops the pass: with the default threshold, 499.9 returns
        // here while 500.0 goes on to the fetch.
        if (balance < threshold) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + balance + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            loading.set(false);
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda runs later, after the response arrives, so loadAds has usually returned
        // before any filtering or loading is done.
        fetchRiskPlatforms(platforms -> {
            long callbackStart;
            callbackStart = System.currentTimeMillis();
            // A null list, from a request error or an unparsable response, and an empty list both
            // take the fallback below, which only logs and clears the flag.
            if (platforms != null && platforms.size() >= 1) {
                ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap;
                paramMap = indexByPlatform(platforms);
                if (AppSdk.isTestEnvironment()) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap));
                }
                // One output map shared by all four filterLoaders calls; since keys are cache keys
                // or position IDs, a loader from a later collection replaces an earlier one under
                // the same key.
                ArrayMap<String, AdLoader> validLoaders = new ArrayMap<>();
                // The four sources are scanned in this fixed order, which decides which loader
                // wins a key collision; the last argument is a label used only in log lines.
                filterLoaders(AdLoaderManager2.getRequestFactory().getAllLoaders(), paramMap, validLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(AdLoaderManager2.getNetworkClient().getAllSets2(), paramMap, validLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(AdLoaderManager2.getEventSink().getAllAdSets(), paramMap, validLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(AdLoaderManager2.getLogSink().getAllEntries(), paramMap, validLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flag is cleared only after loading returns, so an exception thrown while
                // filtering or loading leaves it set and later passes are refused.
                loadValidLoaders(context, validLoaders);
                loading.set(false);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709745971241L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.set(false);
            long callbackElapsed;
            callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709745971241L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request URL, sends one request, and reports the outcome to the observer as either
     * the parsed platform list or null.
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long start;
        start = System.currentTimeMillis();
        String path;
        path = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Environment value 0 switches the request to a second path.
        if (ModuleRegistry.getModule(SdkConfig2.class).getEnvironment() == 0) {
            path = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String url;
        // buildSignedToken combines the chosen path with two fixed strings to form the final URL
        // passed to setUrl.
        url = DeviceInfoUtils2.buildSignedToken(path,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequestBuilder request;
        request = JsonRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(url)
                .setCallback(response -> {
                    long callbackStart;
                    callbackStart = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms;
                    riskPlatforms = null;
                    if (response != null) {
                        if (AppSdk.isTestEnvironment()) {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        AbnormalParamResp resp;
                        // The response is turned back into text and parsed with fastjson into
                        // AbnormalParamResp; a null parse result leaves riskPlatforms null.
                        resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            riskPlatforms = resp.getRiskPlatforms();
                        }
                    }
                    // Called with whatever was parsed, null included, so the observer always
                    // learns that the request has ended.
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long callbackElapsed;
                    callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971241L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setListener(error -> {
                    long callbackStart;
                    callbackStart = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long callbackElapsed;
                    callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971241L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setPriority(1)
                .setRequestConfig(new RequestRetryPolicy(15000, 3, 1.0f))
                .build();
        request.send();
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keys each item by its lowercased platform name so that filterLoaders can match partner names
     * regardless of case; every item needs a non-null platform, since toLowerCase is called on it
     * directly.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(
            List<AbnormalParamResp.AbnormalParam> platforms) {
        long start;
        start = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> result;
        result = new ArrayMap<>();
        // Duplicate names collapse into one key with the last item kept, so two entries whose
        // names differ only in letter case leave only the later one.
        for (AbnormalParamResp.AbnormalParam item : platforms) {
            result.put(item.getPlatform().toLowerCase(), item);
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    /**
     * Starts every collected loader that passes isLoaderAvailable; the map keys are used only to
     * look up each loader.
     */
    private static void loadValidLoaders(Context context, ArrayMap<String, AdLoader> map) {
        long start;
        start = System.currentTimeMillis();
        // A null or empty map means no matches, so nothing is started.
        if (map == null || map.isEmpty()) {
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : map.keySet()) {
            AdLoader loader;
            loader = map.get(key);
            if (loader != null && isLoaderAvailable(loader)) {
                startLoader(context, loader);
            }
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only if the loader has a position loader and none of the blocking checks below
     * hold; they run in order (closed, state bit 1024, retrying, then lookups in the request
     * factory, network client, event sink and log sink), and each rejection logs the position and
     * ad IDs.
     */
    private static boolean isLoaderAvailable(AdLoader loader) {
        long start;
        start = System.currentTimeMillis();
        if (loader == null || loader.getPositionLoader() == null) {
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader2 holder;
        holder = loader.getPositionLoader();
        if (holder.isClosed()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (holder.isStateBit1024()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (holder.isRetrying()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A loader already registered under this slot ID in the request factory blocks starting
        // another.
        if (AdLoaderManager2.getRequestFactory().getLoader(holder.getSlotId()) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // finished is true only when the holder has an ad callback that reports ready.
        boolean callbackFinished;
        boolean finished;
        if (holder.getAdCallback() != null && holder.getAdCallback().isReady()) {
            finished = true;
        } else {
            finished = false;
        }
        callbackFinished = finished;
        // When the callback is ready, the network-client lookup is skipped altogether; with no
        // callback or one not yet ready, any hit for the count text rejects the loader.
        if (!callbackFinished && AdLoaderManager2.getNetworkClient().obtain(holder.getCountText(), true) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The event-sink lookup uses three holder values together; any hit rejects the loader.
        if (AdLoaderManager2.getEventSink().getLoader(holder.getSequenceText(), holder.getPositionKey(), holder.getUnitId(), true) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A log-sink entry found at the holder's index rejects the loader as well.
        if (AdLoaderManager2.getLogSink().findLoader(holder.getIndex()) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        }
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing if context or loader is null; otherwise it uses only the loader's position ID,
     * wraps it in a TextHolder and starts a brand-new AdPositionLoader2 with default flags.
     */
    private static void startLoader(Context context, AdLoader loader) {
        long start;
        start = System.currentTimeMillis();
        if (context == null || loader == null) {
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextHolder positionHolder;
        positionHolder = new TextHolder(loader.getPositionId());
        new AdPositionLoader2(context, positionHolder).applyDefaultFlags();
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Adds to validLoaders each loader that passes every test in order: its partner name is a key
     * in paramMap, its ad ID is listed (or the list holds a fixed entry), its position type is
     * listed or the list holds -99, its eCPM is strictly above the param's, and it is allowed by
     * the bidding rule.
     */
    private static void filterLoaders(
            Collection<? extends SortedSet<LoaderEntry2>> sets,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap,
            ArrayMap<String, AdLoader> validLoaders,
            String prefix) {
        long start;
        start = System.currentTimeMillis();
        // A null or empty collection is logged with its label and leaves validLoaders unchanged.
        if (sets == null || sets.isEmpty()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<LoaderEntry2> set : sets) {
            if (set == null) {
                continue;
            }
            // Null entries, and entries whose loader is null, are skipped without a log line.
            for (LoaderEntry2 entry : set) {
                if (entry == null) {
                    continue;
                }
                AdLoader loader;
                loader = entry.loader;
                if (loader == null) {
                    continue;
                }
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());
                String partner;
                // Loaders with no ad source are matched under this fixed default name.
                partner = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loader.getAdSource() != null) {
                    partner = loader.getAdSource().getName();
                }
                // 风险平台包含该平台
                if (!paramMap.containsKey(partner.toLowerCase())) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + partner + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param;
                param = paramMap.get(partner.toLowerCase());
                // Defensive guard for a key that is present but mapped to null.
                if (param == null) {
                    continue;
                }
                // An ad ID passes when the param's list contains either the fixed decoded entry or
                // the loader's own ad ID.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !param.getAdIds().contains(loader.getAdId())) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                //  广告id在风险平台的广告id列表中

                if (param.getAdPosTypes().contains(-99) || param.getAdPosTypes().contains(loader.getAdPosType())) {

                    // The param's eCPM acts as a floor: with a param value of 10, a loader at 10
                    // is skipped and one at 12 continues.
                    if (param.getEcpm() >= loader.getEcpm()) {
                        //  广告位类型在风险平台的广告位类型列表中
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                        continue;
                    }

                    // Bidding loaders, whether client or server side, pass only when the param
                    // sets includeBid; a non-bidding loader passes either way.
                    if (param.isIncludeBid() || (!loader.isBidding() && !loader.isServerBidding())) {
                        String key;
                        // Falls back to the position ID when the cache key is empty, which keeps
                        // the map key non-empty as long as the position ID is.
                        key = TextUtils.isEmpty(loader.getCacheKey()) ? loader.getPositionId() : loader.getCacheKey();
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        // The abnormal flag is set here, before isLoaderAvailable runs, so a
                        // loader that is later rejected still keeps it.
                        loader.setAbnormal(true);
                        // A later match with the same key replaces the earlier loader in the
                        // shared map.
                        validLoaders.put(key, loader);
                        continue;
                    }
                    // Reached only when the loader bids and the param excludes bidding.
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // Reached when the loader's position type is not in the param's list and the list
                // has no -99.
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
            }
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
