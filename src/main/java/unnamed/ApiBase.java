/*
 * Base for API clients that build request URLs and send requests over a shared Volley queue. The
 * constructor keeps the application context and a cached queue. Subclasses supply getFunName,
 * which the URL helpers pass with a host and sub-path to DeviceInfoUtils2.buildSignedToken.
 * Requests built through requestBuilder are tagged with this instance, and get and post hand this
 * instance to NetworkUtils4.requestModel, so destroy can cancel them by tag before dropping the
 * queue and context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class ApiBase {
    public Context mContext;
    public RequestQueue mRequestQueue;

    public ApiBase(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity for
        // the lifetime of this object.
        mContext = context.getApplicationContext();
        mRequestQueue = RequestQueues.getCachedQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // 取消队列中本对象发出的请求（队列与其他对象共用）
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return request.getTag() == ApiBase.this;
                }
            });
            // After destroy both fields are null, so a later requestBuilder call passes a null
            // context and queue to the builder.
            mRequestQueue = null;
        }
        mContext = null;
    }

    public abstract String getFunName();

    public String getHost() {
        return DeviceInfoUtils2.getDefaultHost();
    }

    public String getHostXmsensors(String subUrl) {
        return DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getXmsensorsHost(), getFunName(), subUrl);
    }

    public String getHostCommerceNew(String subUrl) {
        return DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getCommerceNewHost(), getFunName(), subUrl);
    }

    public String getNewUrl(String subUrl) {
        return DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getNewHost(), getFunName(), subUrl);
    }

    public String getTag() {
        return getClass().getSimpleName();//返回此对象的运行时类的简单名称。
    }

    public String getUrl(String subUrl) {
        return getUrl(getFunName(), subUrl);
    }

    /**
     * Lets a caller use a function name other than getFunName; the one-argument overload delegates
     * here with getFunName.
     */
    public String getUrl(String fun, String subUrl) {
        return DeviceInfoUtils2.buildSignedToken(getHost(), fun, subUrl);
    }

    public ApiRequest3.Builder<JsonRequestBuilder, JSONObject> requestBuilder() {
        ApiRequest3.Builder<JsonRequestBuilder, JSONObject> builder = new JsonRequestBuilder.ContextBuilder(mContext, mRequestQueue);
        // Tagging with this is what lets the filter in destroy match and cancel requests built
        // here.
        builder.tag = this;
        return builder;
    }

    public <T extends BaseModel> void get(Object requestTag, String url, Class<T> cls, @Nullable Callback2<JSONObject> rawJsonCallback, @NonNull Callback2<ApiResponse<T>> apiResponseCallback) {
        NetworkUtils4.requestModel(this, requestTag, Request.Method.GET, url, cls, rawJsonCallback, apiResponseCallback);
    }

    public <T extends BaseModel> void post(Object requestTag, String url, Class<T> cls, @Nullable Callback2<JSONObject> rawJsonCallback, @NonNull Callback2<ApiResponse<T>> apiResponseCallback) {
        NetworkUtils4.requestModel(this, requestTag, Request.Method.POST, url, cls, rawJsonCallback, apiResponseCallback);
    }
}
