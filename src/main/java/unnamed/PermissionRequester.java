/*
 * Requests one runtime permission through the blankj PermissionUtils flow. Once the permission is
 * granted, it registers a debug model carrying an eCPM editing item with the debug data store. A
 * static helper also maps the OAID prefix from DeviceInfoCollector to one of several status
 * strings.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {
    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static String resolveStatus() {
        String oaid = DeviceInfoCollector.getOaidPrefix(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants6.configString45.equals(oaid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Checks two more known prefixes in turn. Any other value, including null, yields an
            // empty string.
            return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        }
    }

    /**
     * Static accessor that the anonymous callback below uses to reach the requesting activity.
     */
    public static Activity getActivity(PermissionRequester requester) {
        return requester.activity;
    }

    public void requestPermissions() {
        // After a rationale the request is asked again at once, and the theme hook sets the
        // permission screen to full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((rationale, consumer) -> consumer.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanent denial also shows a dialog, while the toast below appears on
                        // every denial.
                        if (!deniedForever.isEmpty()) {
                            AppSystemUtils.showConfirmDialog(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        ToastHelper.showToast(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> list) {
                        DebugManager dataStore = DataStoreProvider.getDataStore(AppSystemUtils.getApplication());
                        DebugModel model = DebugModel
                                .newDebugModel(AppSystemUtils.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createEcpmItem(getActivity(PermissionRequester.this)));

                        // Each grant builds and adds a fresh model, then refreshes the store's
                        // models.
                        dataStore.addModel(model).refreshModels();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
