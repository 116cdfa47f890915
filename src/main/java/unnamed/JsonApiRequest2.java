package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonApiRequest2 extends ApiRequestSender {

    private unnamed.RequestBuilder2 config;
    private Call call;

    public JsonApiRequest2(unnamed.RequestBuilder2 builder) {
        super(builder.builder);
        this.config = builder;
    }

    public void setSuccessListener(ApiCallbacks.SuccessListener<JSONObject> successListener) {
        long a = System.currentTimeMillis();
        this.successListener = successListener;
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorListener(ApiCallbacks.ErrorListener errorListener) {
        long a = System.currentTimeMillis();
        this.errorListener = errorListener;
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildRequestBody() {
        long a = System.currentTimeMillis();
        JSONObject jsonObject = super.buildRequestBody();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public final void execute() {
        long a = System.currentTimeMillis();
        call = HttpClientProvider.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long a = System.currentTimeMillis();
                JsonApiRequest2.handleFailure(JsonApiRequest2.this, e);
                long b = System.currentTimeMillis();
                if (b - a > 1709745976692L) {
                    System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long a = System.currentTimeMillis();
                if (call.isCanceled()) {
                    long b = System.currentTimeMillis();
                    if (b - a > 1709745976692L) {
                        System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                JsonApiRequest2.onResponseReceived(JsonApiRequest2.this, response);
                long b = System.currentTimeMillis();
                if (b - a > 1709745976692L) {
                    System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseResponse(Response response) throws IOException {
        long a = System.currentTimeMillis();
        ResponseBody body = response.body();
        if (body == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long b = System.currentTimeMillis();
            if (b - a > 1709745976692L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            String jsonStr = FileUtils3.gunzipToString(body.bytes());
            JSONObject object = new JSONObject(jsonStr);
            final int statusCode = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (statusCode == priority) {
                JSONObject data = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            } else {
                String message = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError exception = new YGServerError();
                exception.setErrorCode(statusCode);
                exception.setMessage(message);
                deliverError(exception);
            }
        } catch (JSONException | IOException e) {
            deliverError(e);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleFailure(JsonApiRequest2 jsonRequest, Exception e) {
        long a = System.currentTimeMillis();
        jsonRequest.deliverError(e);
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onResponseReceived(JsonApiRequest2 httpRequest, Response response) throws IOException {
        long a = System.currentTimeMillis();
        httpRequest.parseResponse(response);
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Request buildRequest() {
        long a = System.currentTimeMillis();
        Request request = new Request.Builder()
                .url(this.url)
                .post(buildRequestBody2())
                .headers(buildHeaders())
                .build();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    private void deliverError(Exception e) {
        long a = System.currentTimeMillis();
        if (errorListener == null) {
            long b = System.currentTimeMillis();
            if (b - a > 1709745976692L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        VolleyError error = ErrorConverter.toVolleyError(e);
        if (error != null) {
            errorListener.onError(error);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private RequestBody buildRequestBody2() {
        long a = System.currentTimeMillis();
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildRequestBody().toString());
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }

    private Headers buildHeaders() {
        long a = System.currentTimeMillis();
        String payload = null;
        try {
            payload = buildPayload(false);
        } catch (Exception e) {
            Logger.logThrowableTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (TextUtils.isEmpty(payload)) {
            Headers headers = Headers.of();
            long b = System.currentTimeMillis();
            if (b - a > 1709745976692L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Headers headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), payload).build();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public String buildPayload(boolean needSign) {
        try {
            long a = System.currentTimeMillis();
            String payload = super.buildPayload(needSign);
            Map<String, String> map = config.params;
            if (TextUtils.isEmpty(payload) || map == null) {
                long b = System.currentTimeMillis();
                if (b - a > 1709745976692L) {
                    System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return payload;
            }
            // Adds the builder's extra params that the payload does not already contain
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(payload);
                for (String key : map.keySet()) {
                    if (!jsonObject.has(key)) {
                        jsonObject.put(key, map.get(key));
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            String json = jsonObject.toString();
            long b2 = System.currentTimeMillis();
            if (b2 - a > 1709745976692L) {
                System.out.println(b2 - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void cancel() {
        long a = System.currentTimeMillis();
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        successListener = null;
        long b = System.currentTimeMillis();
        if (b - a > 1709745976692L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
