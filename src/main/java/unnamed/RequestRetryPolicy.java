package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Timeout, retry count and back-off of a request. */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    public RequestRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
