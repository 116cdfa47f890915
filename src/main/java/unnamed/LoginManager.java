/*
 * Singleton entry point for account actions: Alipay authorization, quick login, generic login and
 * a Weixin login that reports to a LoginCallback. Each action that takes a Context resolves an
 * Activity, first from the context itself and then from the tracker's top activity, and returns
 * silently when neither exists. Permission checks gate authorize and loginWithCallback, which
 * report a decoded error message to the callback, while quick login has no check. loginWithWeixin
 * wraps the caller's LoginCallback in an AuthListenerAdapter and delegates to loginWithCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements AuthProvider , LoginProvider , AccountProvider{

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private LoginManager() {}

    /**
     * INSTANCE is created when this holder class is first loaded, and class initialization ensures
     * a single construction even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {}

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 授权
     * context 可为 Application 或 Activity
     */
    @Override
    public void authorize(Context context, AlipayAuthCallback callback) {
        if (context == null) return;
        
        // An Application context resolves to no Activity here, which is why the top tracked
        // activity is used as the fallback.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (null == activity) {
                return;
            }
        }
        
        // This check takes no context, unlike the per-activity check used by loginWithCallback,
        // and on failure Alipay auth is never started.
        if (!AppSystemUtils.isPermissionGrantedAll()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayAuthHelper.startAlipayAuth(activity, callback);
    }

    @Override
    public void logout(Context context, AlipayAuthCallback callback) {

    }
    /**
     * context 可为 Application 或 Activity
     */
    @Override
    public void quickLogin(Context context, AuthListener callback) {
        if (context == null) return;
        
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (null == activity) {
                return;
            }
        }
        
        // No permission check is made on this path, unlike authorize and loginWithCallback.
        AuthLauncher.quickLogin(activity, callback);
    }

    @Override
    public void loginWithWeixin(String access_token, Context context, @Nullable LoginCallback callback) {
        // A failed check returns before onLoginStart, so the caller's callback hears nothing at
        // all.
        if (!AppSystemUtils.isPermissionGrantedIn(context)){
            return;
        }

        if (null != callback){
            callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }

        // Success is only passed to the adapter's default handling, while cancel and error both
        // reach the LoginCallback as onError().
        loginWithCallback(context, new AuthListenerAdapter(){
            @Override
            public void onSuccess(AuthResult result) {
                super.onSuccess(result);
            }

            @Override
            public void onCancel() {
                super.onCancel();

                if (null != callback){
                    callback.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);

                if (null != callback){
                    callback.onError();
                }
            }
        });
    }

    /**
     * context 可为 Application 或 Activity
     */
    @Override
    public void loginWithCallback(Context context, AuthListener callback) {
        if (context == null) return;
        
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (null == activity) {
                return;
            }
        }
        
        // The check here uses the resolved activity, so a call coming from loginWithWeixin is
        // checked twice, first on the raw context.
        if (!AppSystemUtils.isPermissionGrantedIn(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        AuthLauncher.login(activity, callback);
    }
}
