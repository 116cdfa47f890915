/*
 * Sends a protobuf message as an HTTP body through Volley and turns the reply bytes back into a
 * typed protobuf message. The Builder collects a request message, a response template and a raw
 * flag, and the ProtobufRequest constructor copies them out of it. createRequest wraps them in a
 * BytesRequest whose success and error listeners log the exchange when Logger2 is enabled, then
 * forward to callback or listener. BytesRequest keeps the network bytes as they are and parses
 * them at delivery time. In raw mode they are read directly as the template's type; otherwise a
 * NetProtobuf.Response envelope is unwrapped first and its code decides between success and a
 * YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtobufRequest<T extends Message> extends ApiRequest3<ProtobufRequest<T>, T> {
    /**
     * Serialized as the HTTP body by BytesRequest; when null no body is sent and the logs print an
     * empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: BytesRequest calls newBuilderForType on it, which starts from an
     * empty builder, so none of its field values reach the parsed reply.
     */
    private final T responsePrototype;
    /**
     * When true the reply bytes are parsed directly as T, skipping the envelope and its code
     * check.
     */
    private boolean raw;

    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        // getResponseTemplate returns Message, so this cast is unchecked; the value only arrives
        // through setResponsePrototype, which takes a T.
        this.responsePrototype = (T) Builder.getResponseTemplate(builder);
        this.raw = Builder.isRaw(builder);
        this.maxRetries = 0;
    }

    /**
     * Success path wired up in createRequest. When logging is on it prints priority, url, the
     * request as JSON and the authorization value, then the response. The callback is invoked
     * whether or not logging is enabled.
     */
    private void logResponse(String authorization, Message response) {
        if (Logger2.getEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authorization);
            // The response is printed as JSON only when it is non-null and its simple class name
            // matches neither of two fixed names; otherwise a fixed line is logged instead.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            }
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no callback set, the parsed reply is dropped after logging.
        if (this.callback != null) {
            this.callback.onSuccess((T) response);
        }
    }

    public static <T extends Message> Builder<T> newBuilder(Context context, T responseTemplate) {
        // Uses the context's cached queue and stores the response template. The url, request
        // message and raw flag must be set on the returned builder before create, which rejects a
        // missing url.
        return Builder.applyRequestMessage(new Builder<>(context, RequestQueues.getCachedQueue(context)), responseTemplate);
    }

    /**
     * Error path mirroring logResponse; a null error logs an empty message and is still passed on
     * to listener if one is set.
     */
    private void logError(String authorization, VolleyError error) {
        if (Logger2.getEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authorization);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.listener != null) {
            this.listener.onError(error);
        }
    }

    @Override
    public Request<?> createRequest(final String authorization, JSONObject body) {
        // Both lambdas capture the authorization value, so the logs show the same header value
        // that BytesRequest sends.
        Response.Listener<T> responseListener = response -> logResponse(authorization, response);
        Response.ErrorListener errorListener = error -> logError(authorization, error);
        BytesRequest request = new BytesRequest(this.priority, this.url, authorization, this.requestMessage, this.responsePrototype, this.raw, responseListener, errorListener);
        // A configured requestConfig wins; otherwise each request gets its own new
        // RequestRetryPolicy instance, so no policy object is shared between requests.
        if (this.requestConfig != null) {
            request.setRetryPolicy(this.requestConfig);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f));
        }
        if (Logger2.getEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // The log shows paramArray when it is set and falls back to the request message as
            // JSON, even though only requestMessage is sent as the body.
            if (this.paramArray != null) {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authorization);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is only built here, not added to any queue.
        return request;
    }

    /**
     * Fluent builder: each setter returns this so calls chain, and the static accessors let the
     * outer class read its private fields.
     */
    public static class Builder<T extends Message> extends ApiRequest3.Builder<ProtobufRequest<T>, T> {
        private T responseTemplate;
        private Message requestMessage;
        private boolean raw = false;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public ProtobufRequest<T> create() {
            // An empty JSONObject replaces null params before construction.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new ProtobufRequest<>(this);
        }

        /**
         * Each call builds a fresh request, so calling self twice yields two separate
         * ProtobufRequest objects.
         */
        @Override
        public ProtobufRequest<T> self() {
            return create();
        }

        public static Message getRequestMessage(Builder builder) {
            return builder.requestMessage;
        }

        public static Message getResponseTemplate(Builder builder) {
            return builder.responseTemplate;
        }

        /**
         * Despite its name, this stores the response template, not the request message.
         */
        public static Builder applyRequestMessage(Builder builder, Message responseTemplate) {
            return builder.setResponsePrototype(responseTemplate);
        }

        private Builder<T> setResponsePrototype(T message) {
            this.responseTemplate = message;
            return this;
        }

        public static boolean isRaw(Builder builder) {
            return builder.raw;
        }

        /**
         * Only switches raw on; this builder has no setter that turns it back off.
         */
        public Builder<T> setRaw() {
            this.raw = true;
            return this;
        }

        /**
         * Accepts any message type, independent of T, since the request and reply types need not
         * match.
         */
        public <M extends Message> Builder<T> setRequestMessage(M message) {
            this.requestMessage = message;
            return this;
        }

        /**
         * Overridden so chained calls keep returning Builder<T> rather than the base builder type.
         */
        @Override
        public Builder<T> setMethod(int method) {
            super.setMethod(method);
            return this;
        }
    }

    /**
     * Volley request typed on byte[]: parseNetworkResponse keeps the body untouched and
     * deliverResponse does the protobuf parsing.
     */
    public static class BytesRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;
        private final Response.Listener<T> listener;
        private final MessageLite payload;
        private final String authorization;
        private final T responseTemplate;
        private final boolean raw;
        /**
         * Monitor for the read of listener in deliverProto.
         */
        private final Object lock = new Object();

        public BytesRequest(int method, String url, String authorization, MessageLite payload, T responseTemplate, boolean raw, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authorization = authorization;
            this.payload = payload;
            this.listener = listener;
            this.responseTemplate = responseTemplate;
            this.raw = raw;
        }

        @Override // com.android.volley.Request
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty authorization yields a new map holding just that one header, so headers
            // from super are not merged in; otherwise super's headers are returned.
            if (!TextUtils.isEmpty(this.authorization)) {
                Map<String, String> mapHashMap = new HashMap<>();
                mapHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authorization);
                return mapHashMap;
            }
            return super.getHeaders();
        }

        @Override // com.android.volley.Request
        public byte[] getBody() {
            // Protobuf wire bytes of the payload; null tells Volley to send no body.
            if (this.payload != null) {
                return this.payload.toByteArray();
            }
            return null;
        }

        @Override // com.android.volley.Request
        public String getBodyContentType() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override // com.android.volley.Request
        public void deliverResponse(byte[] response) {
            // Volley calls deliverResponse from its delivery executor, the main thread by default,
            // so parsing and error delivery happen there rather than on the network thread.
            parseResponse(response);
        }

        public void parseResponse(byte[] bytes) {
            try {
                // ByteString.copyFrom copies the array before parsing, so later changes to bytes
                // do not affect it.
                if (this.raw) {
                    deliverProto(ByteString.copyFrom(bytes));
                    return;
                }
                NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                if (Logger2.getEnabled()) {
                    // Integer division by 1000 gives a size bucket: 7999 bytes gives 7 and the
                    // full envelope is printed as JSON, while 8000 bytes gives 8 and only the
                    // count is logged.
                    int count = response.getData().size() / 1000;
                    if (count <= 7) {
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    } else {
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Code 0 means success; any other code, for example 3, becomes a YGServerError
                // carrying 3 and the envelope's msg.
                if (response.getCode() == 0) {
                    deliverProto(response.getData());
                } else {
                    YGServerError error = new YGServerError();
                    error.setErrorCode(response.getCode());
                    error.setMessage(response.getMsg());
                    deliverError(error);
                }
            } catch (InvalidProtocolBufferException e) {
                if (Logger2.getEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }

        @Override // com.android.volley.Request
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            try {
                // Cache headers are parsed from the response; any exception there is returned as a
                // ParseError instead of being thrown.
                return Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * The empty builder from newBuilderForType is filled by mergeFrom and built into a T. A
         * parse failure propagates to parseResponse's catch. When listener is null the data is
         * never parsed, so malformed data then produces no error.
         */
        private void deliverProto(ByteString data) throws InvalidProtocolBufferException {
            if (this.listener != null) {
                Response.Listener<T> successListener;
                synchronized (this.lock) {
                    successListener = this.listener;
                }
                successListener.onResponse((T) this.responseTemplate.newBuilderForType().mergeFrom(data).build());
            }
        }
    }
}
