package unnamed;

/**
 * AppSdk 的另一入口名：应用、配置与 SDK 状态
 */
public class AppContextProvider extends AppSdk {

    public static void storeKey(String deviceId) {
        AppSdk.setId(deviceId);
    }
}
