/*
 * Both authorize and logout report back through an AlipayAuthCallback rather than a return value.
 */
package unnamed;

import android.content.Context;

/**
 * 支付宝授权
 */
public interface AuthProvider {

    void authorize(Context context, AlipayAuthCallback callback);

    void logout(Context context, AlipayAuthCallback callback);
}
