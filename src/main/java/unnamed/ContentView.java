/*
 * launch forwards to launchContent, which does nothing by default, so an implementation must
 * override one of the two for a page to open.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开内容页。调用方用 launch，实现可覆写 launch 或 launchContent
 */
public interface ContentView {

    default void launch(Activity activity, ContentConfig2 content, ContentConfig contentConfig) {
        launchContent(activity, content, contentConfig);
    }

    default void launchContent(Activity activity, ContentConfig2 content, ContentConfig contentConfig) {
    }
}
