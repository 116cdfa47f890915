/*
 * Debug features are on exactly when DebugConfig reports debug mode.
 */
package unnamed;

/**
 * 调试功能开关：调试模式下打开
 */
public class FeatureToggle {

    public static boolean isEnabled() {
        return DebugConfig.isDebugMode();
    }
}
