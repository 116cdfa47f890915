/*
 * Plain record of an on/off switch, a duration and an account id.
 */
package unnamed;

/**
 * 开关类配置：是否开启与持续时长
 */
public class ExtraInfo {

    public boolean enabled;
    public long duration;
    public String accountId;
}
