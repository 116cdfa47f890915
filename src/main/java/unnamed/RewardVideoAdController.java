package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 头条激励视频广告的加载与展示
 * 各方法都带有耗时检测，超过阈值时打印耗时
 */
public class RewardVideoAdController extends CsjBiddingTask {

    // 展示时在追踪器中登记与移除所用的key
    public String adKey;
    /**
     * 激励广告交互监听
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * 奖励广告对象实例
     */
    public TTRewardVideoAd rewardVideoAd;


    /**
     * 保证奖励回调只触发一次
     */
    public final AtomicBoolean rewardFired = new AtomicBoolean(false);

    /**
     * 展示时与adKey一起登记的关键字列表
     */
    public ArrayList<String> eventTags;

    /**
     * 构造函数
     *
     * @param context       当前Context对象
     * @param baseAdLoader  广告加载器对象
     * @param config        广告位配置项
     * @param cb            广告回调接口
     * @param viewState     传给父类的状态对象
     * @param adUnitId      传给父类的字符串参数
     */
    public RewardVideoAdController(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem config, AdListener cb, ViewState viewState, String adUnitId) {
        super(context, baseAdLoader, config, cb, viewState, adUnitId);
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        eventTags = new ArrayList<String>();
        eventTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取加载成功日志使用的AdUnitId
     *
     * @return 对应AdUnitId
     */
    public static String getAdUnitId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String result = controller.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取展示日志使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForLog(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForVideoBar(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForClose(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForRewardGiven(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForReward(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForVideoError(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForError(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        String result = invokeTarget.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForRewardVerify(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForVideoComplete(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取输出Log使用的AdUnitId
     *
     * @return 输出Log使用的AdUnitId
     */
    public static String getAdUnitIdForRewardArrived(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getErrorCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getClickCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getClickListener(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getLoadCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getShowCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getShowListener(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getVideoBarCallback(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        AdListener result = value.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getCloseCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getRewardCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getRewardCallbackSecond(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getRewardErrorCallback(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getRewardErrorListener(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getRewardArrivedCallback(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        AdListener result = value.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getVideoCompleteCallback(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        AdListener result = value.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getSkipCallback(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        AdListener result = value.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getSkipListener(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        AdListener result = invokeTarget.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告回调对象
     *
     * @return 广告监听回调对象
     */
    public static AdListener getLoadedCallback(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        AdListener result = value.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 代码位id
     *
     * @return 代码位id
     */
    public static String getSlotIdForLoad(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        String result = invokeTarget.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 代码位id
     *
     * @return 代码位id
     */
    public static String getSlotIdForVideoError(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取状态对象
     *
     * @return 状态对象
     */
    public static ViewState getConfig(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        ViewState result = invokeTarget.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ViewState getConfigForShow(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        ViewState result = value.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DocumentSettings getShowStats(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        DocumentSettings result = value.settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public static String getPositionType(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public static String getPositionTypeForVideoError(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        String result = invokeTarget.positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public static String getPositionTypeForError(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        String result = invokeTarget.positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public static String getPositionTypeForShow(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DocumentSettings getRewardStats(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        DocumentSettings result = value.settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 回调错误：监听器支持错误信息时传入错误码与信息，否则只通知出错
     *
     * @param value
     * @param code
     * @param message
     */
    public static void notifyCallbackError(RewardVideoAdController value, int code, String message) {
        long startTime = System.currentTimeMillis();
        if (value.listener != null) {
            if (value.listener instanceof AdEventListener) {
                ((AdEventListener) value.listener).onError(new StatusInfo(code, message));
            } else {
                value.listener.onAdError();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        AdListener result = value.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getAppContext(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        Application result = invokeTarget.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getApplicationForClick(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        Application result = invokeTarget.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getAppForVideoError(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        Application result = invokeTarget.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DocumentSettings getStatsTracker(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        DocumentSettings result = invokeTarget.settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DocumentSettings getCloseStats(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        DocumentSettings result = value.settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DocumentSettings getLoadStats(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        DocumentSettings result = invokeTarget.settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForError(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        String result = value.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForShow(RewardVideoAdController invokeTarget) {
        long startTime = System.currentTimeMillis();
        String result = invokeTarget.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setLastError(RewardVideoAdController value, String message) {
        long startTime = System.currentTimeMillis();
        value.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void release(RewardVideoAdController value) {
        long startTime = System.currentTimeMillis();
        value.releaseResources();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置父类中的消息
     *
     * @param text
     */
    public static void setAdMessage(RewardVideoAdController value, String text) {
        long startTime = System.currentTimeMillis();
        value.setMessage(text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求加载激励视频广告
     */
    @Override
    public void onLoadComplete() {
        // 创建SDK加载接口类
        long startTime = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long errorStartTime = System.currentTimeMillis();
                AppLogger2.error(getAdUnitIdForError(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForError(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionTypeForError(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                release(RewardVideoAdController.this);
                setLastError(RewardVideoAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1709745971687L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                AppLogger2.info(getAdUnitId(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForLoad(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionType(RewardVideoAdController.this));
                RewardVideoAdController.this.rewardVideoAd = ad;
                RewardVideoAdController.this.handleExtras(ad.getMediaExtraInfo());

                // 设置下载监听
                RewardVideoAdController.this.rewardVideoAd.setDownloadListener(new AdDownloadListener());

                RewardVideoAdController.this.rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long showStartTime = System.currentTimeMillis();
                        AppLogger2.info(getAdUnitIdForLog(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForShow(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionTypeForShow(RewardVideoAdController.this));
                        boolean isKeyExists = ActivityLifecycleTracker2.getInstance().removeMatchedKey(RewardVideoAdController.this.adKey);
                        getRewardStats(RewardVideoAdController.this).setPinned(isKeyExists);

                        boolean isPrepared = ActivityLifecycleTracker2.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getShowStats(RewardVideoAdController.this).getLegacyToken());
                        getLoadStats(RewardVideoAdController.this).setEnabled(isPrepared);

                        if (getShowCallback(RewardVideoAdController.this) != null) {
                            getShowListener(RewardVideoAdController.this).onAdShow();
                        }
                        // 统计耗时信息
                        ElapsedTimeLogger.getInstance(getAppContext(RewardVideoAdController.this)).logElapsedWithLabel(getConfig(RewardVideoAdController.this) != null ? getConfigForShow(RewardVideoAdController.this).getName() : "");
                        long elapsed = System.currentTimeMillis() - showStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long clickStartTime = System.currentTimeMillis();
                        AppLogger2.info(getAdUnitIdForVideoBar(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(RewardVideoAdController.this) != null) {
                            getStatsTracker(RewardVideoAdController.this).setApproved(ActivityLifecycleTracker2.getInstance().isRepeatTap());
                            getClickCallback(RewardVideoAdController.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - clickStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long closeStartTime = System.currentTimeMillis();
                        AppLogger2.info(getAdUnitIdForClose(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListener(RewardVideoAdController.this) != null) {
                            getCloseCallback(RewardVideoAdController.this).onClose();
                            getCloseStats(RewardVideoAdController.this).setApproved(ActivityLifecycleTracker2.getInstance().isRepeatTap());
                            getCallback(RewardVideoAdController.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - closeStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long completeStartTime = System.currentTimeMillis();
                        AppLogger2.info(getAdUnitIdForVideoComplete(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (getVideoCompleteCallback(RewardVideoAdController.this) != null) {
                            getVideoBarCallback(RewardVideoAdController.this).onVideoFinished();
                        }
                        ElapsedTimeLogger.getInstance(getApplicationForClick(RewardVideoAdController.this)).logElapsed();
                        long elapsed = System.currentTimeMillis() - completeStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long videoErrorStartTime = System.currentTimeMillis();
                        // 移除登记的key
                        ActivityLifecycleTracker2.getInstance().removeMatchedKey(adKey);
                        AppLogger2.info(getAdUnitIdForVideoError(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForVideoError(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionTypeForVideoError(RewardVideoAdController.this));
                        // 计算耗时
                        ElapsedTimeLogger.getInstance(getAppForVideoError(RewardVideoAdController.this)).logElapsed();
                        boolean isExpired = RewardVideoAdController.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAdController.this.rewardVideoAd.getExpirationTimestamp();
                        setAdMessage(RewardVideoAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        notifyCallbackError(RewardVideoAdController.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - videoErrorStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long verifyStartTime = System.currentTimeMillis();
                        AppLogger2.debug(getAdUnitIdForRewardVerify(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - verifyStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long arrivedStartTime = System.currentTimeMillis();
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float extraVal = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger2.info(getAdUnitIdForRewardArrived(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraVal);
                        if (!isRewardValid) {
                            AppLogger2.warn(getAdUnitIdForReward(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName);
                            if (getRewardErrorListener(RewardVideoAdController.this) instanceof AdEventListener) {
                                ((AdEventListener) getRewardErrorCallback(RewardVideoAdController.this)).onRewardError(new StatusInfo(rewardAmount, rewardName));
                            }
                        } else {
                            if (rewardType == 0) {
                                AppLogger2.debug(getAdUnitIdForRewardGiven(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                                if (getErrorCallback(RewardVideoAdController.this) != null) {
                                    if (rewardFired.compareAndSet(false, true)) {
                                        getRewardCallbackSecond(RewardVideoAdController.this).onRewardGranted();
                                    }
                                }
                            } else {
                                if (getRewardArrivedCallback(RewardVideoAdController.this) != null) {
                                    if (rewardFired.compareAndSet(false, true)) {
                                        getRewardCallback(RewardVideoAdController.this).onRewardGranted();
                                    }
                                }
                            }
                        }
                        long elapsed = System.currentTimeMillis() - arrivedStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long skipStartTime = System.currentTimeMillis();
                        if (getSkipCallback(RewardVideoAdController.this) != null) {
                            getSkipListener(RewardVideoAdController.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - skipStartTime;
                        if (elapsed > 1709745971703L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                RewardVideoAdController.this.rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // 加载成功的回调
                if (getLoadCallback(RewardVideoAdController.this) != null) {
                    getLoadedCallback(RewardVideoAdController.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1709745971687L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long cachedStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - cachedStartTime;
                if (elapsed > 1709745971687L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd cachedAd) {
                long cachedStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - cachedStartTime;
                if (elapsed > 1709745971687L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射读取广告对象内部的附加信息
     *
     * @return 附加信息的JSONObject
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 嵌套反射
        JSONObject extra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Return the dynamic bid token
     *
     * @return 供应商提供的bidToken
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 已加载时在给定页面上展示激励视频
     *
     * @param activity 当前页面对象
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            if (activity != null) {
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                // 存入追踪列表里
                ActivityLifecycleTracker2.getInstance().registerKeywords(adKey, eventTags);
                rewardVideoAd.showRewardVideoAd(activity);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check for the readiness of the ad
     *
     * @return always true
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
