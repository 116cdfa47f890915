package unnamed;

/**
 * 权限说明弹窗之后的选择：继续申请或放弃
 */
public interface PermissionCallback {

    void proceed();

    void cancel();
}
