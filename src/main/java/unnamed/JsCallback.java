package unnamed;

/**
 * 回给网页的结果（JSON 字符串）
 */
public interface JsCallback {

    void call(String result);
}
