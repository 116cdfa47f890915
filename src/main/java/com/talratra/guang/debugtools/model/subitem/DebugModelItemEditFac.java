/*
 * Creates text-input items for the debug page. The item shows the title and the current value on
 * two lines. A tap opens a dialog prefilled with defaultValue(), and the setting's onChangeValue
 * decides whether the entered text is accepted.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 输入项：显示当前值，点击后在对话框中修改
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newModelItem(DebugModelItemEdit.ISettingEdit setting) {
        // The returned item reads the inherited setting field, which is assigned through
        // setIDebugModelItemSetting, not in this method.
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        @Override
        public View createView(Context context) {
            TextView view = new TextView(context);
            view.setText(setting.showTitle() + "\n" + setting.defaultValue());
            view.setOnClickListener(v -> {
                EditText input = new EditText(v.getContext());
                // The dialog is prefilled from defaultValue() on every tap, not from the text last
                // shown.
                input.setText(setting.defaultValue());
                new AlertDialog.Builder(v.getContext())
                        .setTitle(setting.editDialogTitleShow())
                        .setView(input)
                        .setPositiveButton(setting.rightButtonShow(), (dialog, which) -> {
                            String text = input.getText().toString();
                            // Only a true result updates the label: with title Host and text b
                            // accepted, the view shows Host above b. A false result leaves the old
                            // text.
                            if (setting.onChangeValue(v.getContext(), text)) {
                                view.setText(setting.showTitle() + "\n" + text);
                            }
                        })
                        .show();
            });
            return view;
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String text);
        }
    }
}
