/*
 * A content module type; DefaultContentFeature takes its implementation from
 * AppEnvironment.BuildInfo.
 */
package unnamed;

/**
 * 注册为模块的内容功能
 */
public interface ContentFeature extends AppEnvironment {

    class DefaultContentFeature extends AppEnvironment.BuildInfo implements ContentFeature {
    }
}
