/*
 * Wraps an ApiRequestSender builder in a fluent API for assembling an API request. Each setter
 * forwards its value to the wrapped builder and returns this, so calls can be chained. Key/value
 * parameters are collected in a separate map held by the wrapper itself. Instances come only from
 * create, which makes the wrapped builder from a Context, and build then hands the whole wrapper
 * to ApiRequest4, so all setters must run before build. Every method times itself and prints the
 * elapsed milliseconds only past 1709745976694.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * API请求构造
 */
public final class RequestBuilder2 {
    /**
     * Created once in the constructor and never replaced. Every setter except putParam writes into
     * it.
     */
    public final ApiRequestSender.RequestBuilder2 builder;
    /**
     * Stays null until the first putParam, so anything reading it after build must handle null
     * when no parameter was added.
     */
    public Map<String, String> params;
    
    /**
     * The private constructor makes this the only way to get an instance. Its timing check uses
     * the threshold 1709745976694 ms, shared by all methods in this class.
     */
    public static RequestBuilder2 create(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestBuilder2 builder = new RequestBuilder2(context);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //create此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    private RequestBuilder2(Context context) {
        this.builder = ApiRequestSender.newBuilder(context);
    }

    /**
     * Forwarded unchanged. Returning this lets a chain such as
     * create(ctx).setUrl(u).setMethod(m).build() run left to right on one instance.
     */
    public RequestBuilder2 setRetryPolicy(RequestRetryPolicy policy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.builder.setRetryPolicy(policy);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setRetryPolicy此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 setMethod(int method) {
        long currentTimeMillis = System.currentTimeMillis();
        this.builder.setMethod(method);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setMethod此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 添加请求参数
     */
    public RequestBuilder2 putParam(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The map is created lazily, so a builder that never receives a parameter keeps params
        // null.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        // A repeated key replaces the earlier value. For example, putParam("a","1") followed by
        // putParam("a","2") leaves the map as {a=2}.
        this.params.put(key, value);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //putParam此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置回调监听
     */
    public RequestBuilder2 setCallback(ApiCallbacks.SuccessListener<JSONObject> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets only the wrapped builder's success listener, typed to JSONObject responses. The
        // error listener is set separately through setListener.
        this.builder.setSuccessListener(listener);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setCallback此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置JSON数组请求体
     */
    public RequestBuilder2 setArrayBody(JSONArray body) {
        long currentTimeMillis = System.currentTimeMillis();
        // The JSONArray body goes to setArrayParams, while setBody targets setParams. This method
        // does not touch the object body.
        this.builder.setArrayParams(body);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setArrayBody此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 构建API请求
     */
    public <T> ApiRequest4<T> build() {
        long currentTimeMillis = System.currentTimeMillis();
        // T is inferred from the assignment target or given explicitly, as in
        // builder.<Foo>build(). The whole wrapper, params map included, goes to the ApiRequest4
        // constructor.
        ApiRequest4<T> request = new ApiRequest4<>(this);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //build此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 设置请求体
     */
    public RequestBuilder2 setBody(JSONObject body) {
        long currentTimeMillis = System.currentTimeMillis();
        // The JSONObject body is forwarded to the wrapped builder's setParams.
        this.builder.setParams(body);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setBody此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     *设置请求链接
     */
    public RequestBuilder2 setUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.builder.setUrl(url);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setUrl此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    public RequestBuilder2 setListener(ApiCallbacks.ErrorListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the generic name, this sets only the error listener on the wrapped builder.
        this.builder.setErrorListener(listener);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setListener此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置视为成功的返回码
     */
    public RequestBuilder2 setSuccessCode(int successCode) {
        long currentTimeMillis = System.currentTimeMillis();
        // The success code is passed unchanged to the wrapped builder's setPriority.
        this.builder.setPriority(successCode);
        long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
        if (taskTotalTime > 1709745976694L){
            //setSuccessCode此函数运行时统计的代码耗时，超过 1709745976694, 就打印出来
            System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
