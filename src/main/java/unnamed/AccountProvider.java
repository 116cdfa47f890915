/*
 * Declares two login entry points, each taking a context and an AuthListener that hears the
 * outcome.
 */
package unnamed;

import android.content.Context;

/**
 * 微信登录：一键登录与带回调的登录
 */
public interface AccountProvider {

    void quickLogin(Context context, AuthListener callback);

    void loginWithCallback(Context context, AuthListener callback);
}
