/*
 * Content with a ContentType, plus a hook to release it on destroy.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

/**
 * 带内容类型、可销毁的内容对象
 */
public interface TypedContent {

    ContentType getType();

    void onDestroy();
}
