package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 原生内容加载器
 * <p>
 * 负责加载原生内容，请求超时未回调时重新请求
 */
public final class NativeAdLoader2 {
    private int pendingLoads = 0;

    private int slotId;
    private int refreshDelay;
    private boolean loading;
    private Handler mainHandler;
    private NativeCPUManager cpuManager;

    public NativeAdLoader2(Context context,
                           CpuAdRequestFactory requestFactory,
                           ContentLoadListener2 contentLoadListener) {
        if (requestFactory == null) {
            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.slotId = requestFactory.getChannelId();
        String sourceId = requestFactory.getSourceId();
        this.refreshDelay = requestFactory.getScene();
        if (TextUtils.isEmpty(sourceId)) {
            if (contentLoadListener != null) {
                contentLoadListener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.logErrorTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.loading = true;
        CpuAdListenerAdapter listener = new CpuAdListenerAdapter() {
            @Override
            public void onAdError(String message,
                                  int errorCode) {
                long startTime = System.currentTimeMillis();
                NativeAdLoader2.this.mainHandler.removeCallbacksAndMessages(null);
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeAdLoader2.this.slotId);
                Logger.logErrorTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (contentLoadListener != null) {
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        contentLoadListener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        contentLoadListener.onLoadedContentError(message);
                    }
                }
                --NativeAdLoader2.this.pendingLoads;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709745976713L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> adOpportunities) {
                long startTime = System.currentTimeMillis();
                NativeAdLoader2.this.mainHandler.removeCallbacksAndMessages(null);
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeAdLoader2.this.slotId);
                if (adOpportunities == null || adOpportunities.isEmpty()) {
                    if (contentLoadListener != null) {
                        contentLoadListener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1709745976713L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                List<ContentInfo> contentItems = new ArrayList<>();
                for (IBasicCPUData ad : adOpportunities) {
                    BaiduContentItem item = new BaiduContentItem(ad);
                    item.setContentConfig(requestFactory.getContentConfig());
                    contentItems.add(item);
                }
                if (NativeAdLoader2.this.loading) {
                    EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(requestFactory.getContentConfig()).send();
                    NativeAdLoader2.this.loading = false;
                }
                if (contentLoadListener != null) {
                    contentLoadListener.onLoadedContent(String.valueOf(NativeAdLoader2.this.slotId), contentItems);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709745976713L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709745976713L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> params, NativeCPUManager.DataPostBackListener listener) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709745976713L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.cpuManager = new NativeCPUManager(context, sourceId, listener);
        this.cpuManager.setPageSize(requestFactory.getPageSize());
        this.cpuManager.setRequestTimeoutMillis(requestFactory.getScene());
        this.cpuManager.setRequestParameter(requestFactory.buildAdRequest());
        this.loading = true;
    }

    public void loadAndScheduleRefresh() {
        long startTime = System.currentTimeMillis();
        if (this.cpuManager == null) {
            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745976714L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.cpuManager.loadAd(++this.pendingLoads, this.slotId, true);
        this.mainHandler.postDelayed(this::retryLoad, this.refreshDelay + 1000);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745976714L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求超时未回调时，按当前页码重新请求
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId);
        int previous = --this.pendingLoads;
        this.cpuManager.loadAd(this.pendingLoads = previous + 1, this.slotId, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745976714L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
