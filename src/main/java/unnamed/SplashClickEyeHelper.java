/*
 * Shows a splash ad's click-eye container after the splash screen, using state held by the
 * SplashAdHelper singleton. showClickEye checks that the splash was shown, attaches the helper's
 * splashView to the activity's content view with an animation, and installs ClickEyeListener on
 * the ad. The listener's close callback hides and removes that container and resets the helper. If
 * the splash was not shown, the helper is reset at once and nothing is attached.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {

    public final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示开屏广告的点睛容器
     */
    public void showClickEye() {
        long start = System.currentTimeMillis();
        // 获取单例实例
        SplashAdHelper helper = SplashAdHelper.getInstance();
        // A splash that was never shown clears the helper's state, so no click-eye appears.
        if (!helper.isShown) {
            helper.reset();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971695L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SplashAdHelper splashAdHelper = SplashAdHelper.getInstance();

        // 1. 获取开屏广告对象
        CSJSplashAd splashAd = splashAdHelper.splashAdRef != null
                ? splashAdHelper.splashAdRef.get()
                : null;

        // 2. 尝试创建点睛容器
        ViewGroup clickEyeContainer = null;
        // splashAd is null when no reference was set or the soft reference was cleared; then no
        // container is built and the method returns at the check below.
        if (splashAd != null) {
            // android.R.id.content is the activity's content frame, which becomes the parent for
            // the animated container.
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            ClickEyeAttachCallback attachCallback = new ClickEyeAttachCallback(this, splashAd, splashAdHelper);

            if (rootView != null && splashAdHelper.splashView != null) {
                clickEyeContainer = splashAdHelper.attachWithAnimation(
                        splashAdHelper.splashView,
                        rootView,
                        attachCallback
                );
            }
        }

        // 3. 校验容器是否生成成功
        if (clickEyeContainer == null) {
            // On this path no listener is installed, so close handling and the helper reset are
            // not set up here.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971695L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // 4. 清除当前Activity的切换动画
        activity.overridePendingTransition(0, 0);

        // 5. 设置关闭/区域监听器
        CSJSplashAd splashAd2 = helper.splashAdRef != null
                ? helper.splashAdRef.get()
                : null;
        // The ad reference is read again because the soft reference may have been cleared since
        // the first read.
        ClickEyeListener listener = new ClickEyeListener(
                clickEyeContainer,
                splashAd2
        );

        // The listener is attached only while the ad is still reachable.
        if (splashAd2 != null) {
            splashAd2.setSplashClickEyeListener(listener);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971695L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 点睛容器事件监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * A SoftReference keeps the listener from holding the container alive. If it is cleared,
         * onSplashClickEyeClose skips the removal but still resets the helper.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View clickEyeContainer, CSJSplashAd splashAd) {
            new SoftReference<>(splashAd);
            viewRef = new SoftReference<>(clickEyeContainer);
        }

        /**
         * This callback and onSplashClickEyeClick only do the timing.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971705L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971705L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 隐藏并移除容器，重置开屏广告状态
         */
        @Override
        public void onSplashClickEyeClose() {
            long start = System.currentTimeMillis();
            // viewRef is set to null after the removal, so a repeated close only resets the
            // helper.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            // The reset runs on every close, whether or not a container was still attached.
            SplashAdHelper.getInstance().reset();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971705L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
