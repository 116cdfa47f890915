/*
 * Creates on/off items for the debug page. The switch shows the setting's title, starts at
 * defaultValue() and is enabled only when canClick() is true. Each change is reported to
 * onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 开关项
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newModelItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // Like the edit factory, the item reads the inherited setting field, not this parameter.
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        @Override
        public View createView(Context context) {
            Switch view = new Switch(context);
            view.setText(setting.showTitle());
            view.setChecked(setting.defaultValue());
            view.setEnabled(setting.canClick());
            // The listener is attached after setChecked, so the initial state does not call
            // onChangeValue.
            view.setOnCheckedChangeListener((button, isChecked) -> setting.onChangeValue(button.getContext(), isChecked));
            return view;
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean canClick();

            boolean defaultValue();

            void onChangeValue(Context context, boolean isOpen);
        }
    }
}
