/*
 * Eager singleton whose getUserInfo never returns null: with no registered UserService, or no info
 * from it, a fresh empty UserInfo comes back.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 当前用户：取用户服务里的用户信息，未登录时为空的用户信息
 */
public class UserManager {

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        UserService service = ModuleRegistry.getModule(UserService.class);
        UserInfo info = service != null ? service.getUserInfo() : null;
        return info != null ? info : new UserInfo();
    }
}
