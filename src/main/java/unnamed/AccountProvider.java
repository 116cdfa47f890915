package unnamed;

import android.content.Context;

/**
 * 一键登录
 */
public interface AccountProvider {

    void quickLogin(Context context, AuthListener callback);
}
