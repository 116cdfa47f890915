/*
 * OkHttp interceptor that reads a cache-type header from the outgoing request and always sends the
 * request unchanged. It then rewrites the response headers according to that header's value.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String cacheType = original.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        Response.Builder responseBuilder = null;

        Response response = chain.proceed(original);
        // The header must equal the enum constant's ordinal written in decimal, so reordering
        // GZCacheType changes which requests match. The GZ_REVIEW_FORCE value removes two headers
        // and sets a third.
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            return response;
        } else if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            responseBuilder = response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            // Any other value, including a missing header, is rebuilt without changes, so the
            // result matches the response returned by proceed.
            responseBuilder = response.newBuilder();
        }
        return responseBuilder.build();
    }
}
