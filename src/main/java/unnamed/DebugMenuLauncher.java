/*
 * Requests a runtime permission and, once it is granted, builds a set of debug models for the host
 * activity and registers them with a debug manager obtained from the application's data store,
 * then refreshes it. The rationale callback always asks again, so the user is re-prompted rather
 * than dropped. On denial a toast is shown, preceded by a confirm dialog when any permission was
 * denied permanently. The permission request screen is themed full-screen through ScreenUtils.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(final Activity hostActivity) {
        PermissionUtils.permission(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
                .rationale((activity, shouldRequest) -> {
                    // Passing true continues the request after the rationale instead of abandoning
                    // it.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Every model is built only after the grant, each from the host activity,
                        // so none of this work happens when permission is refused.
                        DebugModel sceneModel = InformationDisplay.createModel(hostActivity);
                        DebugModel routerModel = new DebugCreateRoute().getDebugModel(hostActivity);
                        DebugModel actionModel = new DebugCreateJump().getDebugModel(hostActivity);
                        DebugModel jumpModel = new DebugCreateJumpAd().getDebugModel(hostActivity);
                        DebugModel editModel = InformationEdit.createModel(hostActivity);
                        // This model is created with the application context and holds a single
                        // item supplied by InformationEdit.createEcpmItem.
                        DebugModel countByMinutesInfo = DebugModel.newDebugModel(AppSystemUtils.getApplication(), StringDecryptor.decrypt(new byte[] {},
                                new byte[] {}))
                                .appendItem(InformationEdit.createEcpmItem(hostActivity));

                        // addModel returns the manager, so the chain registers all seven models in
                        // this order on the same instance.
                        DebugManager dataStoreManager = DataStoreProvider.getDataStore(AppSystemUtils.getApplication())
                                .addModel(countByMinutesInfo)
                                .addModel(jumpModel)
                                .addModel(sceneModel)
                                .addModel(routerModel)
                                .addModel(actionModel)
                                .addModel(editModel)
                                .addModel(FunctionSwitch.createModel())
                        ;
                        // The main business service may supply its own model; it is added only
                        // when non-null.
                        DebugModel userModel = ComponentManager.Companion.getInstance().getMainBusinessService().getDebugModel();
                        if (null != userModel) {
                            dataStoreManager.addModel(userModel);
                        }

                        // Refresh runs last so it sees every registered model, including the
                        // optional one.
                        dataStoreManager.refreshModels();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only for permissions denied permanently; the toast
                        // below is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppSystemUtils.showConfirmDialog(hostActivity, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), false);
                        }
                        ToastHelper.showToast(hostActivity, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                    }

                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }


}
