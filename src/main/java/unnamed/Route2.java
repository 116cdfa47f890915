/*
 * Result bean filled through setters. isLevelZero tests the level code, isEnabled returns the
 * success flag, and getTarget returns the nested Endpoint holding the user's profile.
 */
package unnamed;

/**
 * 微信授权的结果：结果级别（0 为成功）、提示、令牌与用户资料
 */
public class Route2 {

    private int level;
    private String title;
    private boolean success;
    private String accessToken;
    private String unionId;
    private String openId;
    private String description;
    private String label;
    private Endpoint userInfo;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Reads level alone and does not depend on the success flag that isEnabled returns, so a
     * caller that checks both needs both set.
     */
    public boolean isLevelZero() {
        return level == 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 已带齐用户资料的结果，不必再去登录
    public boolean isEnabled() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the userInfo field, which stays null until setUserInfo is called.
     */
    public Endpoint getTarget() {
        return userInfo;
    }

    public void setUserInfo(Endpoint userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Level and title joined by a space: level 0 with title "ok" gives "0 ok", and a null title
     * prints as "null".
     */
    public String toLogString() {
        return level + " " + title;
    }

    /**
     * 授权用户的资料
     */
    public static class Endpoint {

        private int sex;
        private String headImgUrl;
        private String nickName;
        /**
         * A plain string, separate from the enclosing class's userInfo Endpoint.
         */
        private String userInfo;
        private String protocol;

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
