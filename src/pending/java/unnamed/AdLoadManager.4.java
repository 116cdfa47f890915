package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器
 * 负责选择加载器并处理加载结果
 */
public abstract class AdLoadManager extends AdLoaderGroup implements Observer {

    private static final int RETRY_LIMIT = 25;
    private boolean adLoaded;

    public boolean noFill;
    // 是否禁用竞价
    public boolean bidDisabled;
    // 底价（最低出价门槛）
    private double floorPrice = -1;
    //预加载开关
    public boolean preloadEnabled;

    //当前广告加载请求是否被取消
    public boolean isCancelled;

    public AdLoader currentLoader2;
    // 当前加载器
    private AdLoader currentLoader;

    /**
     * 执行广告请求的核心方法
     * 负责选择最佳加载器并处理加载结果
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        if (isCancelled) {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getManager() != null) {
                getManager().notifyLoadResult(sourceId);
            }
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1709745971199L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 非预加载模式下检查加载链是否有效
        if (!preloadEnabled && !checkChainIntegrity()) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1709745971199L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean useBidLoader;
        boolean useNewLoader;

        AdLoader preferredLoader2 = findBestLoader2();
        AdLoader bestLoader = findBestLoader();

        if (bestLoader == null) {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.hasCache() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
        }

        if (!bidDisabled) {

            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean useFloorPrice = false;
            if (floorPrice >= 0 && bestLoader != null) {
                double bestPrice = bestLoader.getPrice();
                if (bestPrice >= floorPrice) {
                    useFloorPrice = true;
                    AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!useFloorPrice) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1709745971199L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 达到底价，使用最佳加载器
            useBidLoader = true;
            useNewLoader = false;

        } else {
            boolean hasValidLoader = (preferredLoader2 != null);

            // 判断当前加载器是否优于候选加载器
            useBidLoader = hasValidLoader &&
                    !noFill &&
                    (currentLoader2.getIndex() > preferredLoader2.getPrice());

            // 判断是否需要新的加载器
            useNewLoader = useBidLoader;

            if (useNewLoader) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preferredLoader2.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else {
                if (!hasValidLoader)
                    AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 使用当前加载器
        if (useNewLoader) {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preferredLoader2.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            filled = true;

            // 将当前加载器从所属分组中移除
            AdLoaderGroup parentGroup = currentLoader2.getGroup();
            if (parentGroup != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                parentGroup.removeLoaderInternal(currentLoader2, false);
            }

            AdLoader newLoader = currentLoader2;
            enqueueLoader(newLoader);

        } else if (useBidLoader) {
            // 使用最佳加载器
            AdLoader newLoader = bestLoader;
            if (newLoader.isLoaded() && newLoader.hasBid()) {
                adLoaded = true;
            }
            enqueueLoader(newLoader);

        } else {
            // 检查是否需要默认请求
            if (!isLoaderSelected() && !preloadEnabled) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1709745971199L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (bestLoader != null) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (bidDisabled && noFill) {
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    if (bestLoader.isLoaded() && bestLoader.hasBid()) {
                        adLoaded = true;
                    }
                    enqueueLoader(bestLoader);

                } else {
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPrice(), ready);
                    if (bestLoader.getPrice() >= currentLoader2.getPrice()) {
                        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        if (bestLoader.isLoaded() && bestLoader.hasBid()) {
                            adLoaded = true;
                        }
                        enqueueLoader(bestLoader);

                    } else {
                        AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        filled = true;
                        if (currentLoader2 != null) {
                            AdLoaderGroup parentGroup = currentLoader2.getGroup();
                            if (parentGroup != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                parentGroup.removeLoaderInternal(currentLoader2, false);
                            }
                        }
                        enqueueLoader(currentLoader2);
                    }
                }
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (noFill) {
                    startLoading2();
                    long endTime = System.currentTimeMillis();

                    if (endTime - startTime > 1709745971199L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + category, ready);
                filled = true;
                if (currentLoader2 != null) {
                    AdLoaderGroup parentGroup = currentLoader2.getGroup();
                    if (parentGroup != null) {
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        parentGroup.removeLoaderInternal(currentLoader2, false);
                    }
                }
                enqueueLoader(currentLoader2);
            }
        }

        // 记录已竞价成功的加载器
        if (adLoaded) {
            filled = findBestLoader() != null;
            AdLoader loader = getLoader();
            if (loader instanceof BidAdLoader) {
                if (loader.isLoaded() && loader.hasBid()) {//竞价成功
                    currentLoader = loader;
                }
            }
        }
        // 处理加载结果
        processLoadedAd();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1709745971199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
