package unnamed;

import permissions.dispatcher.PermissionRequest;

/**
 * 权限说明弹窗之后的选择：继续申请或放弃
 */
public interface PermissionCallback extends PermissionRequest {
}
