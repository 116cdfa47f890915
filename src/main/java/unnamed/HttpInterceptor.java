package unnamed;

import androidx.annotation.Nullable;

/** Watches the results of the HTTP log channel; onResult tells whether a result is to be logged. */
public abstract class HttpInterceptor {
    protected final HttpRequest request;

    public HttpInterceptor(HttpRequest request) {
        this.request = request;
    }

    public abstract boolean onResult(int statusCode, @Nullable String errorMessage);
}
