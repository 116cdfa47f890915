/*
 * Keeps a debug ecpm value as text in MediaStoreConfig and builds a debug page with one editable
 * row for it. getEcpm is the read side. The row's dialog starts from the current stored value and
 * saves the trimmed input under the same key.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreConfig;

/**
 * 调试页：可修改的调试数据，目前为模拟的广告 ecpm
 */
public final class InformationEdit {
    /**
     * Read by getEcpm and written by the edit row, so both go through the same key.
     */
    private static final String KEY_ECPM = "debug_ecpm";

    private InformationEdit() {
    }

    /**
     * 调试时设定的 ecpm，未设定为空串
     */
    public static String getEcpm() {
        // The value is stored as typed and never checked to be a number, so callers must parse it
        // and handle text that does not parse.
        return MediaStoreConfig.getInstance().getProperty(KEY_ECPM, "");
    }

    public static DebugModel createModel(Activity activity) {
        // A page with only the ecpm row, built by createEcpmItem.
        return DebugModel.newDebugModel(activity, "调试数据").appendItem(createEcpmItem(activity));
    }

    /**
     * Each call builds a new row, so the row can also be appended to a model built elsewhere.
     */
    public static DebugModelItem createEcpmItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return "ecpm";
            }

            @Override
            public String defaultValue() {
                // Read when called, so the dialog opens on the last saved value.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return "输入 ecpm";
            }

            @Override
            public String rightButtonShow() {
                return "保存";
            }

            @Override
            public boolean onChangeValue(Context context, String text) {
                // Blank input is stored as the empty string, which getEcpm reports the same as a
                // value that was never set.
                MediaStoreConfig.getInstance().putProperty(KEY_ECPM, text.trim());
                return true;
            }
        });
    }
}
