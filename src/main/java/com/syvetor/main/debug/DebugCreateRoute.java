/*
 * Builds a debug page with one editable row: the trimmed route path typed into its dialog is given
 * to ARouter, which navigates with the callback's Context.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试页：输入路由路径并打开
 */
public class DebugCreateRoute {

    /**
     * Each call builds a new model, and nothing is kept between calls.
     */
    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "路由跳转")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "路由路径";
                    }

                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "输入路由路径";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "打开";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String text) {
                        // Trimming keeps stray spaces out of the path being looked up. true is
                        // returned whatever the navigation does.
                        ARouter.getInstance().build(text.trim()).navigation(context);
                        return true;
                    }
                }));
    }
}
