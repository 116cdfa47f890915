package unnamed;

import org.json.JSONObject;

/**
 *  ApiClient 是一个基于 BaseApiClient 封装的接口请求客户端（单例模式）
 */
public class ApiClient extends BaseApiClient {

    /**
     *  私有构造函数，传入上下文，供父类初始化使用
     */
    private ApiClient() {
        super(AppSystemUtils.getApplication());
    }

    /**
     * 单例实例
     */
    private static volatile ApiClient instance;


    /**
     *  获取 ApiClient 的唯一实例（双重检查锁定）
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    /**
     * 发送请求的方法，封装签名规则与请求封装流程
     * @param productCode 产品code
     * @param version      产品版本号
     * @param appType      应用类型
     * @param listener     请求成功回调（返回 JSONObject）
     * @param errorListener 请求失败回调
     * @return RequestHandle 请求句柄
     * @throws Exception 构造请求参数时可能抛出异常
     */
    public RequestHandle sendRequest(String productCode, String version, int appType,
                                     ApiCallbacks.SuccessListener<JSONObject> listener,
                                     ApiCallbacks.ErrorListener errorListener) throws Exception {
        // 1. 构建签名后的参数（使用 DeviceInfoCollector）
        String signedParam = DeviceInfoCollector.buildSignedParam(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), getBaseUrl(), DebugConfig.getKey());

        // 2. 获取设备信息 JSON
        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), productCode);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), version);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), appType);


        // 3. 封装 JSONObject 并创建 ServerRequest 请求对象
        ServerRequest request = new ServerRequest(
                signedParam,
                DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.getKey()),
                listener,
                errorListener
        );

        // 4. 设置使用基础地址
        request.setUseBaseUrl(true);
        // 5. 添加到请求队列中执行
        requestQueue.add(request);
        // 返回请求句柄
        return RequestHandle.from(request);
    }

    /**
     * 获取标签
     * @return tag
     */
    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
