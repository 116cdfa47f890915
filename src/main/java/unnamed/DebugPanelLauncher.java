/*
 * Requests one permission through PermissionUtils and, once it is granted, registers two debug
 * models with the application's data store. On denial the user gets a toast, preceded by a confirm
 * dialog when some permission was denied permanently. The models are created inside the grant
 * callback, so nothing is added to the store unless the permission is granted.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

    public static void showDebugPanel(final Activity activity) {

        // The rationale callback always answers again(true), so the request continues without any
        // extra explanation step; theme makes the activity PermissionUtils passes in full screen,
        // and request() at the end of the chain starts the flow once all callbacks are attached.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel screenSizeModel;
                        screenSizeModel = InformationDisplay.createModel(activity);
                        // Pairs a label from StringDecoder with an action that opens
                        // SdkInformationDisplay for the same activity.
                        DebugModel sdkModel = DebugModel.newDebugModel(activity,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                () -> {
                                    SdkInformationDisplay.show(activity);
                                }
                        );

                        // Both models are added before refreshModels, so a single refresh covers
                        // them.
                        DataStoreProvider.getDataStore(AppSystemUtils.getApplication())
                                .addModel(screenSizeModel)
                                .addModel(sdkModel)
                                .refreshModels();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // The dialog appears only for permanent denials; the toast below is shown
                        // on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppSystemUtils.showConfirmDialog(activity, StringDecoder.decode(new byte[]{},
                                    new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));

                    }
                })
                .theme(activity1 -> ScreenUtils.setFullScreen(activity1)).request();
    }


}
