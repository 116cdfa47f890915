/*
 * Single-method callback receiving a payment result as a code-and-message pair.
 */
package unnamed;

import android.util.Pair;

/**
 * 微信支付结果：结果码与说明
 */
public interface PayCallback {

    void onResult(Pair<Integer, String> result);
}
