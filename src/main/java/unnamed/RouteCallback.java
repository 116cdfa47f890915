/*
 * Four callbacks reporting how the permission request before launch proceeds.
 */
package unnamed;

/**
 * 主页面启动前的权限申请进度
 */
public interface RouteCallback {

    void onRequest();

    void onSkip();

    void onPermissionAllowed();

    void onPermissionRejected();
}
