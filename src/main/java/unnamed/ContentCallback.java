/*
 * Default methods form a chain: load calls loadContent, loadContent calls show, and show does
 * nothing. An implementation that overrides none of them therefore does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 加载并展示内容。调用方用 load，实现可覆写 load、loadContent 或 show
 */
public interface ContentCallback {

    default void load(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
        loadContent(activity, requestConfig, contentConfig);
    }

    default void loadContent(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
        show(activity, requestConfig, contentConfig);
    }

    /**
     * Empty by default. An override of an earlier step skips the later steps unless it calls them
     * itself.
     */
    default void show(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
    }
}
