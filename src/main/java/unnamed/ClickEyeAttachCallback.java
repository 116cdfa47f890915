/*
 * Waits for the splash shrink animation to end, then asks the splash ad to draw its small window
 * inside the owner activity's content view.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告缩成点睛小窗的动画回调：动画结束后由广告在页面上显示小窗
 */
public class ClickEyeAttachCallback implements SplashAdHelper.AnimationCallback {

    private final SplashClickEyeHelper owner;
    private final CSJSplashAd splashAd;

    public ClickEyeAttachCallback(SplashClickEyeHelper owner, CSJSplashAd splashAd, SplashAdHelper splashAdHelper) {
        this.owner = owner;
        this.splashAd = splashAd;
    }

    /**
     * The start of the animation needs no action, so only the end triggers anything.
     */
    @Override
    public void onStart(int duration) {
    }

    @Override
    public void onEnd() {
        ViewGroup root = owner.activity.findViewById(android.R.id.content);
        // If the activity has no content view, no small window is drawn.
        if (root != null) {
            splashAd.showSplashClickEyeView(root);
        }
    }
}
