package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * 压缩JSON请求类
 * 继承自JsonApiRequest，发送前对请求体进行压缩
 * 并在请求头中添加一个额外的请求头
 */
public class CompressedJsonRequest extends JsonApiRequest {
    /**
     * 构造函数 - 创建压缩JSON请求
     * @param method HTTP请求方法
     * @param url 请求URL
     * @param requestBody 请求体JSON对象
     * @param uniqueTag 请求唯一标识
     * @param successListener 成功监听器
     * @param errorListener 错误监听器
     */
    public CompressedJsonRequest(int method, String url, JSONObject requestBody, String uniqueTag, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        super(method, url, requestBody, uniqueTag, successListener, errorListener);
    }

    /**
     * 重写getBody方法，对请求体进行gzip压缩
     * @return 压缩后的请求体字节数组
     */
    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();

        // 调用父类方法获取原始请求体，并使用gzip压缩
        byte[] compressedBody = FileUtils3.gzipCompress(super.getBody());

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971810L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return compressedBody;
    }

    /**
     * 重写getHeaders方法，添加一个额外的请求头
     * @return 请求头Map
     * @throws AuthFailureError 认证失败异常
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();

        // 获取父类的请求头，并添加一个额外的请求头
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971810L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return headers;
    }

    /**
     * 带标志位的构造函数 - 创建压缩JSON请求
     * @param method HTTP请求方法
     * @param url 请求URL
     * @param requestBody 请求体JSON对象
     * @param uniqueTag 请求唯一标识
     * @param successListener 成功监听器
     * @param errorListener 错误监听器
     * @param flag 请求标志位
     */
    public CompressedJsonRequest(int method, String url, JSONObject requestBody, String uniqueTag, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener, int flag) {
        super(method, url, requestBody, uniqueTag, successListener, errorListener, flag);
    }
}
