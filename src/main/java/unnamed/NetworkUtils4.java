/*
 * Sends JSON requests through an ApiBase and delivers an ApiResponse to a Callback2. requestModel
 * fills the body through buildJsonParams and parses a successful reply into the model class with
 * Gson. It turns a YGServerError into a model carrying the server's error code and reports any
 * other error with ApiResponse.failure. Callers pass the model class so both the parsed model and
 * the error model can be built from it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 网络请求工具类
 *
 */
public class NetworkUtils4 {

    public static <T> void requestJson(Object params,
                                       String apiPath,
                                       Class<T> clazz,
                                       Callback2<JSONObject> jsonBuilder,
                                       Callback2<ApiResponse<T>> callback) {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起 JSON 请求，并将响应解析为 T 模型
     *
     * @param baseApi       ApiBase 实例，提供请求构建和 URL
     * @param method        HTTP 方法
     * @param apiPath       接口路径
     * @param clazz         响应实体类
     * @param jsonBuilder   可选的 JSON 参数构建器
     * @param callback      结果回调
     * @param <T>           响应实体类型
     */
    public static <T extends BaseModel> void requestModel(ApiBase baseApi,
                                                          Object body,
                                                          int method,
                                                          String apiPath,
                                                          Class<T> clazz,
                                                          @Nullable Callback2<JSONObject> jsonBuilder,
                                                          @NonNull Callback2<ApiResponse<T>> callback) {
        long startTs = System.currentTimeMillis();
        // The request params come only from jsonBuilder through buildJsonParams; a null builder
        // sends an empty JSON object.
        baseApi.requestBuilder()
                .setUrl(baseApi.getUrl(apiPath))
                .setParams(buildJsonParams(jsonBuilder))
                .setCallback(new ApiCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long innerStart = System.currentTimeMillis();
                        try {
                            // A new Gson is built for every response, and the whole JSON text is
                            // mapped onto clazz, matching fields by name.
                            Gson gson = new GsonBuilder().create();
                            T model = gson.fromJson(response.toString(), clazz);
                            // A parse error or any other exception in this block, including one
                            // thrown by the callback, leads to ApiResponse.failure being
                            // delivered.
                            model.setSuccess(true);
                            callback.accept(ApiResponse.success(clazz.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(ApiResponse.failure());
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709745971808L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setListener(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long innerStart = System.currentTimeMillis();
                        // A server error is still delivered as ApiResponse.success, wrapping a
                        // fresh model with the server's code and success false, so callers must
                        // check the model's success flag, not just the response kind.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError serverError = (YGServerError) error;
                                // newInstance needs an accessible no-argument constructor; if it
                                // throws either caught exception, the trace is printed and control
                                // falls through to the plain failure below.
                                T errorModel = clazz.newInstance();
                                errorModel.setCode(serverError.getErrorCode());
                                errorModel.setSuccess(false);
                                callback.accept(ApiResponse.success(clazz.cast(errorModel)));
                                // the server error was delivered as a model; don't report a second failure
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for errors other than YGServerError, and when the error model
                        // could not be created.
                        callback.accept(ApiResponse.failure());
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709745971808L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setPriority(method).build().send();
        long elapsed = System.currentTimeMillis() - startTs;
        // As elsewhere, the elapsed time is printed only above this fixed threshold and nothing
        // else depends on it.
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建 JSON 格式的请求参数
     *
     * <p>如果传入了 paramsBuilder 回调，则由调用方填充参数；
     * 否则返回空 JSONObject</p>
     *
     * @param paramsBuilder JSON 参数构建回调（可为 null）
     * @return JSONObject
     */
    private static JSONObject buildJsonParams(@Nullable Callback2<JSONObject> paramsBuilder) {
        long startTs = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (paramsBuilder == null) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1709745971808L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        try {
            // An exception from the builder is only printed; any keys it put before throwing stay
            // in the object and are still sent.
            paramsBuilder.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
