/*
 * Creates button items for the debug page. Each item shows the setting's title and runs its
 * onClick with the button's context.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 按钮项
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> newModelItem(MISettingButton setting) {
        // The anonymous item captures the setting parameter directly, so its view does not depend
        // on the inherited setting field.
        return new DebugModelItem<MISettingButton>() {
            @Override
            public View createView(Context context) {
                Button view = new Button(context);
                view.setText(setting.showTitle());
                view.setOnClickListener(v -> setting.onClick(v.getContext()));
                return view;
            }
        };
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {

        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        /**
         * Called on every tap, with the button's own context.
         */
        public abstract void onClick(Context context);
    }
}
