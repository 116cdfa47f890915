package unnamed;

/**
 * 用户属性上报（即 AnalyticsTracker 的同名方法）
 */
public class AnalyticsHelper extends AnalyticsTracker {
}
