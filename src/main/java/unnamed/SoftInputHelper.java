package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc  : 软键盘工具类
 * </pre>
 */
public final class SoftInputHelper {

    private SoftInputHelper() {
        throw new UnsupportedOperationException(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // keyboard status listener

    /**
     * 对外界暴露注册键盘高度改变的监听回调
     */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final int KEY_SIZE_CHANGED_LISTENER = -8;

    /**
     * 注册软键盘改变监听器
     *
     * @param activity 活动页面
     * @param listener 软键盘状态监听器
     */
    public static void registerSoftInputChangedListener(@NonNull Activity activity,
                                                        @NonNull final OnSoftInputChangedListener listener) {
        registerWindowSoftInputListener(activity.getWindow(), listener);
    }

    /**
     * 注册软键盘改变监听器
     *
     * @param window   窗口
     * @param listener 软键盘状态监听器
     */
    public static void registerWindowSoftInputListener(@NonNull final Window window,
                                                       @NonNull final OnSoftInputChangedListener listener) {
        final int flags = window.getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        final int[] decorViewInvisibleHeightPre = {getKeyboardHeight(window)};
        //内容视图布局变化时检查键盘高度
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = getKeyboardHeight(window);
                        //当前键盘高度的值与上一次存放的键盘高度不一致时，触发监听事件
                        if (decorViewInvisibleHeightPre[0] != height) {
                            listener.onSoftInputChanged(height);
                            decorViewInvisibleHeightPre[0] = height;
                        }
                    }
                };
        //建立键盘状态的监听
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(onGlobalLayoutListener);
        //保存监听器，以便反注册时移除
        contentView.setTag(KEY_SIZE_CHANGED_LISTENER, onGlobalLayoutListener);
    }

    /**
     * 获取底部导航栏高度
     *
     * @return height
     */
    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int id = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 获取状态栏高度
     *
     * @return height
     */
    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int id = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        //获取代表状态栏高度的资源ID
        return resources.getDimensionPixelSize(id);
    }

    private static int screenHeight = 0;
    private static int keyboardHeight = 0;

    /**
     * 获取键盘高度
     *
     * @param window 窗口
     * @return 键盘高度
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        if (screenHeight == 0 || decorView.getBottom() >= rect.bottom) {
            screenHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        int diff = screenHeight - rect.bottom;

        // 差值不超过状态栏与导航栏高度之和时视为键盘未弹出，记下该差值作为基准
        if (diff <= getNavigationBarHeight() + getStatusBarHeight()) {
            keyboardHeight = diff;
            diff = 0;
        } else {
            // 减去基准差值得到键盘高度
            diff -= keyboardHeight;
        }
        return diff;
    }

    /**
     * 判断软键盘是否可见
     *
     * @param activity 活动页面
     * @return {@code true}: 可见<br>{@code false}: 不可见
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * 反注册软键盘监听器
     *
     * @param window 窗口
     */
    public static void unregisterSoftInputChangedListener(@NonNull final Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(KEY_SIZE_CHANGED_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }
}
