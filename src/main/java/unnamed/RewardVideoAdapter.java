package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 类描述：百度激励视频广告加载器
 */
public class RewardVideoAdapter extends BaseAdLoader {

    /**
     * 变量用途：RewardVideoAd激励广告
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * 方法描述：构造方法
     *
     * @param context                 上下文
     * @param positionConfigBean      该广告配置的实体类
     * @param baseLoaderListener      广告状态监听
     */
    public RewardVideoAdapter(
            Context context,
            BaseAdLoader2 parentLoader,
            PositionConfigBean.PositionConfigItem positionConfigBean,
            AdListener baseLoaderListener,
            ViewState viewState,
            String source
            ) {
        super(context, parentLoader, positionConfigBean, baseLoaderListener, viewState, source);
    }

    /**
     * 方法描述：判断广告是否准备就绪
     *
     * @return 是否准备就绪 -> boolean
     */
    @Override
    public boolean isReady() {
        long currentTime = System.currentTimeMillis();
        boolean ready = super.isReady();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709745971739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 方法描述：当前广告类型
     *
     * @return 当前广告类型 -> AdSourceType
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        //当前广告类型
        AdSourceType type = AdSourceType.REWARD_VIDEO;

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709745971739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 方法描述：创建并加载百度激励视频广告
     */
    @Override
    public void loadAd() {
        long currentTime = System.currentTimeMillis();
        //rewardVideoAd
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener()
        {
            /**
             * 方法描述：视频广告被点击
             *
             */
            @Override
            public void onAdClick() {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    //通知广告点击
                    listener.onAdClicked();
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告关闭
             */
            @Override
            public void onAdClose(float progress) {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    //通知广告关闭
                    listener.onAdClosed();
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告加载失败
             *
             */
            @Override
            public void onAdFailed(String reason) {
                long currentTime = System.currentTimeMillis();
                //错误日志信息
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                //设置错误信息
                setErrorMessage(reason);
                //通知加载失败
                notifyLoadFailed();

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告数据加载成功
             *
             */
            @Override
            public void onAdLoaded() {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告显示到界面上
             *
             */
            @Override
            public void onAdShow() {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    //通知广告展示
                    listener.onAdShowed();
                }

                //rewardVideoAd显示
                if (rewardVideoAd != null) {
                    //格式化显示信息
                    AppLogger2.debug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    getAdSource().getName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel()
                    );
                    //bidding成功
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告被跳过
             */
            @Override
            public void onAdSkip(float progress) {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    //通知视频被跳过
                    listener.onSkippedVideo();
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告下载失败
             *
             */
            @Override
            public void onVideoDownloadFailed() {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //设置错误信息
                setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //通知加载失败
                notifyLoadFailed();

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告准备就绪
             *
             */
            @Override
            public void onVideoDownloadSuccess() {
                long currentTime = System.currentTimeMillis();
                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (isLoadSuccess()) {
                    //处理ecpm数据
                    double ecpm = parsePrice(rewardVideoAd.getECPMLevel());
                    //记录ecpm
                    setEcpm(ecpm);
                }

                if (listener != null) {
                    //通知加载完成
                    listener.onAdLoaded();
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告播放完毕
             *
             */
            @Override
            public void playCompletion() {
                long currentTime = System.currentTimeMillis();

                //日志信息
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    //通知播放完毕
                    listener.onVideoFinish();
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 方法描述：视频广告奖励校验回调
             *
             * @param b 奖励是否有效
             */
            @Override
            public void onRewardVerify(boolean b) {
                long currentTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1709745971743L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, false);
        //RewardVideoAd
        rewardVideoAd.setAppSid(AppSdk.getConfig().getBaiduAppSid());
        //设置下载确认弹框策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //设置用户的Id
        rewardVideoAd.setUserId(getUserId());
        //附加信息
        rewardVideoAd.setExtraInfo(getRewardExtra());
        //请求参数
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        //加载rewardVideoAd
        rewardVideoAd.load();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709745971739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 方法描述：展示激励视频广告
     *
     * @param activity 激励视频的activity类
     */
    @Override
    public void showAd(Activity activity) {
        long currentTime = System.currentTimeMillis();
        //发起播放
        rewardVideoAd.show();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709745971739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 方法描述：通过反射获取SDK内部的广告对象
     *
     * @return 广告对象
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTime = System.currentTimeMillis();

        //获取广告对象
        Object object = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object object1 = ReflectUtils.reflect(object).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709745971739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object1;
    }

    /**
     * 方法描述：上报竞价失败
     *
     * @param loader 当前的广告请求
     */
    @Override
    public void reportBiddingFailure(AdLoader loader) {
        long currentTime = System.currentTimeMillis();

        super.reportBiddingFailure(loader);
        if (rewardVideoAd != null) {
            //竞价失败原因
            String reason = getPriceStatus();
            //反馈的额外扩展数据
            HashMap ext = collectLoaderStats(loader);
            //日志输出
            AppLogger2.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + reason +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ext.toString());
            //向广告请求上报反馈
            rewardVideoAd.biddingFail(reason, ext);
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709745971739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
