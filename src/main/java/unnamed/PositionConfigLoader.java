/*
 * Loads ad position configs through AdConfigFetcher and hands them, completed, to the callback
 * that the StatsRecord carries as its header. On success a reply goes through loadPositionConfig,
 * which may swap in a stored config, and then deliverConfig, which fills in a missing IP and
 * copies position fields onto every item. On failure handleLoadError may fall back to a stored
 * config, or else reports a code and reason built by buildErrorPair. A delivered config that
 * passes shouldUseRemoteConfig goes to savePositionConfig and any other to cachePositionConfig.
 * Separate methods fetch product id mappings, a high ecpm config whose pool lists get their ids
 * filled in, and a preload config.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigLoader {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * a reference to an instance that is only partly built.
     */
    private static volatile PositionConfigLoader instance;
    private final Context appContext;
    private final AdConfigFetcher network;
    private final BottomAdPoolConfigLoader configCache;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PositionConfigLoader(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to a short-lived context.
        this.appContext = context.getApplicationContext();
        network = new AdConfigFetcher(appContext);
        configCache = new BottomAdPoolConfigLoader();
    }

    /**
     * Returns the shared loader, creating it on first use.
     *
     * @param context
     * @return instance
     */
    public static PositionConfigLoader getInstance(Context context) {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building one; the context is used only by the first
        // call.
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                if (instance == null) {
                    instance = new PositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Requests the position config for the given record.
     *
     * @param statsRecord
     */
    public void fetchPositionConfig(StatsRecord statsRecord) {

        // Both callbacks capture statsRecord, so each reply is handled against the record that
        // made the request.
        network.requestAdConfig(
                statsRecord,
                bean -> loadPositionConfig(statsRecord, bean),
                volleyError -> handleLoadError(statsRecord, volleyError));
    }


    /**
     * Falls back to the cached config when the request failed, otherwise reports the error.
     *
     * @param statsRecord
     */
    private void handleLoadError(StatsRecord statsRecord, VolleyError error) {

        PositionConfigBean configBean = null;
        // A stored config is read only when the record has no scores; with scores the error is
        // just logged, configBean stays null and the failure branch reports it.
        if (!statsRecord.hasScores()) {
            configBean = AdConfigStore.loadPositionConfig(statsRecord.getLabel());
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }

        if (configBean != null) {
            // 本地缓存配置
            configBean.setLocalCacheConfig(true);
            Pair<Integer, String> p = buildErrorPair(error);
            String reason = p.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.second;
            configBean.setUseLocalStgReason(reason);

            // The record's own header is passed as the callback, so the save or cache step that
            // loadPositionConfig wraps around success is skipped for a fallback.
            deliverConfig(statsRecord, statsRecord.getHeader(), configBean);
        } else {
            Pair<Integer, String> p = buildErrorPair(error);

            // With no header there is no one to tell, so the failure is dropped.
            if (statsRecord.getHeader() != null) {
                statsRecord.getHeader().onFailure(p.first, p.second);
            }
        }
    }

    /**
     * Parses the high ecpm config and fills the ids of its pools.
     *
     * @param callback
     * @param jsonObject
     */
    private void parseHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        // parse
        HighEcpmPositionConfigBean configBean = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        // When parsing yields null, the pool filling is skipped but onSuccess still gets the null
        // bean, so callers must handle it.
        if (configBean != null) {
            fillPoolConfigs(configBean.poolConfigs);
            fillPoolConfigs(configBean.errorPoolConfigs);
            fillPoolConfigs(configBean.bottomAdPoolConfigs);
            fillPoolConfigs(configBean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(configBean);
    }

    /**
     * Uses the pool id and name as position id and name of each config.
     *
     * @param configBeans
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> configBeans) {
        // An absent pool list is skipped, so the reply may leave out any of the four pool
        // categories.
        if (configBeans == null) {
            return;
        }
        for (PositionConfigBean configBean : configBeans) {
            // 都赋值为 AdPoolId
            configBean.setCpAdPosId(configBean.getAdPoolId());
            configBean.setVAdPosId(configBean.getAdPoolId());
            configBean.setAdPosName(configBean.getAdPoolName());
            // This must follow the setters above, because applyBeanToItems copies the position ids
            // and name from the bean onto each item; items get the pool id as position id and a
            // null product id.
            applyBeanToItems(null, configBean.getAdPoolId(), configBean, configBean.getAdConfig());
            applyBeanToItems(null, configBean.getAdPoolId(), configBean, configBean.getBidConfigs());
        }
    }

    /**
     * Handles a loaded config; a cached config is preferred when the config asks for it.
     *
     * @param statsRecord
     * @param configBean
     */
    private void loadPositionConfig(final StatsRecord statsRecord, final PositionConfigBean configBean) {
        // The label is recorded before the null check, so it is added even when the reply carried
        // no bean.
        AdConfigStore.addPosition(statsRecord.getLabel());
        PositionConfigBean defaultConfigBean = null;
        PositionConfigBean config = configBean;
        if (config != null) {
            // A reply from the network is marked as not local, since the same bean type also comes
            // from the store.
            config.setLocalCacheConfig(false);
            // When the server asks for the previous strategy, a stored config replaces the reply
            // if one exists; if none is stored, the reply is used.
            if (config.isUsePreStg()) {
                // 本地缓存配置
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsRecord.getLabel());
                defaultConfigBean = AdConfigStore.loadPositionConfig(statsRecord.getLabel());
                if (defaultConfigBean != null) {
                    if (AppSdk.isTestEnvironment()) {
                        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(defaultConfigBean));
                    }
                    defaultConfigBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            config = null;
        }
        // deliverConfig calls this wrapper, which saves or caches the delivered bean before
        // passing it on to the record's header.
        deliverConfig(
                statsRecord,
                new AdConfig3() {
                    @Override
                    public void onSuccess(PositionConfigBean configBean) {
                        if (configBean != null) {
                            // The check runs on whichever bean was delivered, which is the stored
                            // one when usePreStg caused the swap.
                            if (checkRemoteConfig(PositionConfigLoader.this, statsRecord, configBean)) {
                                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsRecord.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AdConfigStore.savePositionConfig(statsRecord.getLabel(), configBean);
                            } else {
                                AdConfigStore.cachePositionConfig(statsRecord.getLabel(), configBean);
                            }
                        }
                        if (statsRecord.getHeader() != null) {
                            statsRecord.getHeader().onSuccess(configBean);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String reason) {
                        if (statsRecord.getHeader() != null) {
                            statsRecord.getHeader().onFailure(errorCode, reason);
                        }
                    }
                },
                (defaultConfigBean != null) ? defaultConfigBean : config
        );
    }

    /**
     * Static bridge that lets the anonymous callback reach the private check through an explicit
     * loader.
     */
    public static boolean checkRemoteConfig(PositionConfigLoader loader, StatsRecord statsRecord, PositionConfigBean configBean) {
        return loader.shouldUseRemoteConfig(statsRecord, configBean);
    }

    /**
     * Whether the remote config can be used as it is.
     *
     * @param statsRecord
     * @param configBean
     * @return true / false
     */
    private boolean shouldUseRemoteConfig(StatsRecord statsRecord, PositionConfigBean configBean) {
        boolean useRaw = false;
        boolean bidScoreNoItem = false;

        // A bid strategy needs scores; a null or empty score list marks the config as not usable
        // as it is.
        if (configBean.isBidStrategy()) {
            boolean useScores = statsRecord.getScores() != null && statsRecord.getScores().size() != 0;
            if (!useScores) {
                bidScoreNoItem = true;
            }
        }

        useRaw = configBean.isUsePreStg();

        // Example: usePreStg false and no bid strategy gives true; bid strategy with an empty
        // score list gives false, as does usePreStg true.
        if (!useRaw && !bidScoreNoItem) {
            return true;
        }

        // This block only logs which of the two conditions applied; it does not change the result.
        if (Logger2.getEnabled() && (useRaw || bidScoreNoItem)) {
            if (useRaw) {
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsRecord.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidScoreNoItem) {
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsRecord.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached only when one of the flags is set, so this is always false.
        return (useRaw || bidScoreNoItem) ? false : true;
    }

    /**
     * Completes the config's items and passes it to the callback.
     *
     * @param statsRecord
     * @param callback
     * @param configBean
     */
    private void deliverConfig(StatsRecord statsRecord, AdConfig3 callback, PositionConfigBean configBean) {
        // The usage update for algorithm strategies runs before the callback and emptiness checks,
        // so it fires even when nothing is delivered.
        boolean useScores = configBean != null && configBean.isAlgStrategy();
        if (useScores) {
            UsageTracker.getInstance().requestUpdate();
        }
        if (callback == null) {
            return;
        }
        // A null or empty config is reported with code -1 instead of being delivered.
        if (configBean == null || configBean.isEmpty()) {
            callback.onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A missing IP is filled with the manager's fallback URL before the items are filled, so
        // every item gets that value.
        if (TextUtils.isEmpty(configBean.getIp())) {
            configBean.setIp(PositionConfigManager.getInstance().getFallbackUrl());
        }

        // The record's title goes into each item's product id field and its label into the
        // position id.
        applyBeanToItems(statsRecord.getTitle(), statsRecord.getLabel(), configBean, configBean.getAdConfig());
        applyBeanToItems(statsRecord.getTitle(), statsRecord.getLabel(), configBean, configBean.getBidConfigs());

        callback.onSuccess(configBean);
    }

    /**
     * Copies the position's fields onto each of its items.
     *
     * @param statsLabel
     * @param adPositionID
     * @param config
     * @param configs
     */
    private void applyBeanToItems(String statsLabel, String adPositionID, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> configs) {
        // A null item list is skipped; otherwise each item's values are overwritten by the
        // position's.
        if (configs == null) {
            return;
        }

        for (PositionConfigBean.PositionConfigItem cfg : configs) {
            cfg.setVAdPosId(config.getVAdPosId());
            cfg.setVadPosName(config.getVadPosName());
            cfg.setAdProductID(statsLabel);
            cfg.setAdPositionID(adPositionID);
            cfg.setStgId(config.getStgId());
            cfg.setStgName(config.getStgName());
            cfg.setCrowdId(config.getCrowdId());
            cfg.setModuleId(config.getModuleId());
            cfg.setModuleName(config.getModuleName());
            cfg.setCpAdPosId(config.getCpAdPosId());
            cfg.setAdPosName(config.getAdPosName());
            cfg.setAdPositionType(config.getAdPositionType());
            cfg.setAdPositionTypeName(config.getAdPositionTypeName());
            // The position's show limit becomes the item's maximum show count.
            cfg.setMaxShowCount(config.getShowLimit());
            cfg.setEcpmLimit(config.getEcpmLimit());
            cfg.setMuted(config.getMuted());
            cfg.setIp(config.getIp());
            /*添加出价策略*/
            cfg.setAutoStrategyId(config.getAutoStrategyId());
            cfg.setAutoStrategyType(config.getAutoStrategyType());
            cfg.setBidStrategyType(config.getBidStrategyType());
        }
    }

    /**
     * Codes: YGServerError gives the server's own code with a prefix on the reason; ParseError
     * gives -500 with the stack trace appended; TimeoutError gives 500 and replaces the reason
     * entirely; any other error keeps -1 with class name and message.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        int code = -1;
        StringBuilder reason = new StringBuilder(error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        if (error instanceof YGServerError) {
            code = ((YGServerError) error).getErrorCode();
            reason = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        } else if (error instanceof ParseError) {
            code = -500;
            StringBuilder stackinfo = new StringBuilder();
            for (StackTraceElement element : error.getStackTrace()) {
                stackinfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.toString());
            }
            reason.append(stackinfo.toString());
        } else if (error instanceof TimeoutError) {
            code = 500;
            reason = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new Pair<>(code, reason.toString());
    }

    /**
     * 获取 productid
     */
    public void loadProdIdConfigs(ResultCallback3<List<AdProdID2PosAdIDBean>> resultCallback3) {
        network.postDefaultRequest(new ApiCallbacks.SuccessListener<JSONObject>() {
                                       @Override
                                       public void onSuccess(JSONObject response) {
                                           // A reply without the expected array fails with null,
                                           // just as a network error does, so callers cannot tell
                                           // the two apart.
                                           JSONArray adProducts = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                           if (adProducts == null) {
                                               resultCallback3.onFailure(null);
                                               return;
                                           }
                                           // The parsed list is passed on as fastjson returns it,
                                           // with no further checks.
                                           resultCallback3.onSuccess(JSON.parseArray(adProducts.toString(), AdProdID2PosAdIDBean.class));
                                       }
                                   },
                new

                        ApiCallbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                resultCallback3.onFailure(null);
                            }
                        }

        );
    }

    public void loadHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> callback) {
        // The failure passes the error's message, which may be null.
        network.postWithOperationCount(
                jsonObject -> parseHighEcpmConfig(callback, jsonObject),
                volleyError -> callback.onFailure(volleyError.getMessage()));
    }

    public void loadPreLoadConfig(ResultCallback3<PreLoadBean> callback) {
        network.postBasicRequest(new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // A bean that fastjson parses as null is reported as a failure rather than
                // delivered.
                PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
                if (preLoadBean != null) {
                    callback.onSuccess(preLoadBean);
                } else {
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        },
                new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFailure(error.getMessage());
                    }
                }
        );
    }
}
