/*
 * Plain profile fields; getHeadUrl returns avatarUrl only, never defaultAvatarUrl, so it may be
 * null.
 */
package unnamed;

/**
 * 用户资料：绑定信息、昵称与头像
 */
public class UserProfile {

    public String bindInfo;
    public String nickname;
    public String fallbackName;
    public String avatarUrl;
    public String defaultAvatarUrl;

    public String getHeadUrl() {
        return avatarUrl;
    }
}
