/*
 * A plain holder with public fields; AuthLauncher fills only code and uid.
 */
package unnamed;

/**
 * 登录授权结果，随后上报给服务端
 */
public class AuthResult {

    public String uid;
    public String mobile;
    public String code;
    public String channel;
    public String nickname;
    public String avatar;
    public String extraInfo;
}
