/*
 * Builds a debug page with one editable row: the text typed into its dialog is trimmed and passed,
 * with the callback's Context, to NavigationHelper.openUrl as a jump link.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.NavigationHelper;

/**
 * 调试页：输入跳转协议并执行
 */
public class DebugCreateJump {

    /**
     * Each call builds a new model and keeps no state. The Activity goes only to
     * DebugModel.newDebugModel; navigation uses the Context handed to onChangeValue.
     */
    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "协议跳转")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "跳转协议";
                    }

                    @Override
                    public String defaultValue() {
                        // No stored value is shown: the default is the empty string on every
                        // build.
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "输入跳转协议";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "跳转";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String text) {
                        // Trimming drops spaces around a pasted link. Empty input is still passed
                        // to openUrl, and true is returned whatever openUrl does.
                        NavigationHelper.openUrl(text.trim(), context);
                        return true;
                    }
                }));
    }
}
