package unnamed;

/**
 * 账号切换后的通知：是否有查询 id、当前用户 id
 */
public interface InitCallback {

    void onResult(boolean hasQueryId, String userId);
}
