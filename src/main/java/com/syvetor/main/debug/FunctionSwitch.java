/*
 * Builds a debug page with one switch that turns WebView remote debugging on or off. The choice is
 * stored in MediaStoreConfig as the text true or false, and the switch reads it back as its
 * initial state.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.webkit.WebView;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppSystemUtils;
import unnamed.MediaStoreConfig;

/**
 * 调试页：功能开关
 */
public final class FunctionSwitch {
    /**
     * Shared by defaultValue and onChangeValue, so the switch reads back exactly what it wrote.
     */
    private static final String KEY_WEB_DEBUG = "debug_web_contents";

    /**
     * The class holds only static members, and the private constructor prevents instances.
     */
    private FunctionSwitch() {
    }

    public static DebugModel createModel() {
        // Uses the application Context, so the model can be built without an Activity.
        return DebugModel.newDebugModel(AppSystemUtils.getApplication(), "功能开关")
                .appendItem(new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return "网页调试";
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public boolean defaultValue() {
                        // A missing key falls back to the text false, and parseBoolean gives false
                        // for any text other than true in any case.
                        return Boolean.parseBoolean(MediaStoreConfig.getInstance().getProperty(KEY_WEB_DEBUG, "false"));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isOpen) {
                        MediaStoreConfig.getInstance().putProperty(KEY_WEB_DEBUG, Boolean.toString(isOpen));
                        // The choice is saved first and then applied.
                        // setWebContentsDebuggingEnabled acts on every WebView in the process, not
                        // only on pages opened later from here.
                        WebView.setWebContentsDebuggingEnabled(isOpen);
                    }
                }));
    }
}
