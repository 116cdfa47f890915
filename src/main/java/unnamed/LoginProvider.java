package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Signs in with a WeChat access token and reports the steps to the callback. */
public interface LoginProvider {
    void loginWithWeixin(String accessToken, Context context, @Nullable LoginCallback callback);
}
