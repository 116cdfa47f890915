/*
 * Rewrites one JSON-valued request header before the call proceeds, and logs the request and
 * response when Logger is enabled. intercept parses the header, or a decoded default when it is
 * missing or empty. If the JSON holds a given key, it removes that key and sends a copy of the
 * request with the header replaced; otherwise the request goes on unchanged. Both log calls
 * receive the request as it arrived, not the rewritten copy, and the response body is read from a
 * clone of its buffered source.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截器：按需移除某个 JSON 请求头中的字段，并打印请求日志和响应日志。
 */
public final class LogInterceptor implements Interceptor {
    /**
     * 读取响应体的数据。
     */
    private String readResponseBody(@Nullable ResponseBody body) {
        if (body == null) {
            return "";
        }

        BufferedSource source = body.source();
        // contentLength is -1 when the length is unknown, so only a declared length of zero
        // returns early below; unknown lengths are still read.
        long contentLength = body.contentLength();
        // A failed read is ignored, leaving whatever was buffered so far to be logged.
        try {
            // 缓冲整个响应体
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // ignore
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // charset(UTF_8) returns UTF-8 when the media type names no charset, so the null check
            // below only covers a missing content type.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        if (contentLength == 0) {
            return "";
        }
        // Reading from a clone leaves the source's buffer intact, so whoever receives the response
        // from proceed can still read the full body.
        return buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    /**
     * 打印一条响应日志，该日志包含了请求方式、接口请求地址、一个请求头、请求数据及结果数据。
     */
    private void logResponse(Request request, Response response) {
        if (!Logger.isEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String body = readResponseBody(response.body());
        Logger.logDebugTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + body
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 打印一条请求日志，该日志包含了请求方式、接口请求地址、一个请求头及请求数据。
     */
    private void logRequest(Request request) {
        if (!Logger.isEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String body = readRequestBody(request.body());
        Logger.logDebugTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + body
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 读取请求体的数据，读取失败时打印异常日志。
     */
    private String readRequestBody(@Nullable RequestBody body) {
        if (body == null) {
            return "";
        }

        Buffer buffer = new Buffer();
        Charset charset = null;
        try {
            // Serialising the body into a fresh buffer gives a copy to read as text; on failure
            // the exception is logged and whatever was written is returned.
            body.writeTo(buffer);
        } catch (IOException e) {
            Logger.logThrowableTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // 读取请求头，结果可能为空
        String source = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 请求头按 JSON 解析，若包含某个字段则移除该字段并替换请求头
        Request newRequest = null;
        try {
            // A missing or empty header is replaced by a decoded default text, so JSONObject
            // always gets a string to parse.
            JSONObject jsonObject = new JSONObject(source == null || source.isEmpty() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : source);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces any existing value for the header name instead of adding a second
                // one.
                headers = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString())
                        .build();
                // Only this branch creates a new request; newRequest stays null when the key is
                // absent or parsing fails, and proceed then uses the original.
                newRequest = request.newBuilder()
                        .headers(headers)
                        .build();
            }
        } catch (JSONException e) {
            // Malformed header JSON is logged but does not stop the call.
            Logger.logThrowableTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        logRequest(request);
        Response response = chain.proceed(newRequest == null ? request : newRequest);
        logResponse(request, response);
        return response;
    }
}
