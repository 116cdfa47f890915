/*
 * The single entry point for loading a content feed with a context, ad settings and a content
 * config.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 加载内容信息流
 */
public interface ContentInfoProvider {

    void loadInfo(Context context, AdConfig5 settings, ContentConfig contentConfig);
}
