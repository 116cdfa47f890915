/*
 * Base for one debug item, which keeps its setting and builds its own view.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试页中的一项，由其设置决定标题、取值与操作
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {

    /**
     * Subclasses read this in createView, so it must be set before the view is built.
     */
    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public abstract View createView(Context context);
}
