/*
 * Groups two request callbacks: one receives a typed result, the other a Volley error.
 */
package unnamed;

import com.android.volley.VolleyError;

/**
 * 请求的成功与失败回调
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }
}
