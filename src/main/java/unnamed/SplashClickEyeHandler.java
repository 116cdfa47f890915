/*
 * Reacts to the end of a splash animation by showing the CSJ splash ad's click-eye view in the
 * listener's container, then resetting the shared SplashAdHelper; the start event is ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeHandler implements SplashAdHelper.AnimationCallback {

    public final SplashAdRequest.ClickEyeListener options;
    public final CSJSplashAd splashAd;

    public SplashClickEyeHandler(SplashAdRequest.ClickEyeListener options, CSJSplashAd splashAd) {
        this.options = options;
        this.splashAd = splashAd;
    }

    @Override
    public void onStart(int code) {}

    @Override
    public void onEnd() {
        // 1. 在容器中创建点睛小窗
        splashAd.showSplashClickEyeView(options.container);
        // 2. 重置开屏控制器
        SplashAdHelper.getInstance().reset();
    }
}
