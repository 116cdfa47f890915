/*
 * Builds a debug page with one editable row for an ad position id. On confirm, the trimmed id goes
 * to showAd, which creates an AdController for it and starts a load. A loaded ad is shown in the
 * same Activity, and a failure message appears as a Toast. The outcome arrives through the
 * AdListener4 callbacks, not through onChangeValue's return value.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdController;
import unnamed.AdListener4;

/**
 * 调试页：输入广告位加载并展示广告
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "广告位")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "广告位 ID";
                    }

                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "输入广告位 ID";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "展示";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String text) {
                        // The Activity captured from getDebugModel is used rather than the
                        // callback's Context, since showAd needs an Activity.
                        showAd(activity, text.trim());
                        return true;
                    }
                }));
    }

    private static void showAd(Activity activity, String positionId) {
        // The one-slot array lets the listener reach the controller that is still being built. A
        // plain local could not be used inside the anonymous class before it is assigned.
        AdController[] holder = new AdController[1];
        holder[0] = new AdController(activity, positionId, new AdListener4() {
            @Override
            public void onAdLoaded() {
                // Works because loadAd is called only after holder[0] has been filled.
                holder[0].showAdIn(activity);
            }

            @Override
            public void onAdFailed(String errMsg) {
                // The error text is shown as given, one short Toast per failure.
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        // The load starts last, after the controller is in the slot the listener reads.
        holder[0].loadAd();
    }
}
