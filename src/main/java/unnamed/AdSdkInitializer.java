/*
 * Starts a Baidu ad SDK and an OAID lookup for this app, and turns on Baidu's permission flags the
 * first time an activity attaches. doLoad only starts the Baidu SDK in processes whose name begins
 * with the package name, and calls markLoaded only after that succeeds. The OAID SDK starts on
 * every doLoad that has an app id. The inherited enabled flag makes the permission step run once.
 * isAvailableFor, getSdkKey and isCompatible answer the base loader's questions about which
 * platforms this loader serves.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends BaseAdLoader2 {

	/**
	 * Preference key for the stored "app list already enabled" flag read and written in
	 * requestOptionalPermissions.
	 */
	private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	@TargetApi(Build.VERSION_CODES.M)
	private void requestOptionalPermissions(Activity activity) {
		long start = System.currentTimeMillis();
		// For each permission the activity does not hold, the matching Baidu permission setting is
		// switched on.
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
			MobadsPermissionSettings.setPermissionReadDeviceID(true);
		}
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
			MobadsPermissionSettings.setPermissionStorage(true);
		}
		// Location is enabled if either of the two permissions is missing.
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED ||
			activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
			MobadsPermissionSettings.setPermissionLocation(true);
		}
		// The app list permission is only enabled once, tracked by a stored flag
		PrefStore store = new PrefStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
		String key = appListFlagKey;
		// Only the first run on a device finds the flag false, so setPermissionAppList(true) is
		// called once per stored preference and never on later launches.
		if (!store.getBooleanOrDefault(key, false)) {
			store.saveBoolean(key, true);
			MobadsPermissionSettings.setPermissionAppList(true);
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Finds this process's name by matching Process.myPid() against the running app processes.
	 * Returns null for a null context or when no entry matches.
	 */
	private String getCurrentProcessName(Context context) {
		long start = System.currentTimeMillis();
		if (context == null) {
			long time = System.currentTimeMillis() - start;
			if (time > 1709745971738L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
			if (appProcess.pid == Process.myPid()) {
				String str = appProcess.processName;
				long time = System.currentTimeMillis() - start;
				if (time > 1709745971738L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return str;
			}
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Uses the application context so the SDK does not hold on to an activity.
	 */
	private void initBaiduAds(Context context, AdConfig4 config) {
		long start = System.currentTimeMillis();
		BDAdConfig bdAdConfig = new BDAdConfig.Builder()
			.setAppName(config.getAppName())
			.setAppsid(config.getAppId())
			.build(context.getApplicationContext());
		bdAdConfig.init();
		// The read-device-ID setting is forced on after init, whatever requestOptionalPermissions
		// decided.
		MobadsPermissionSettings.setPermissionReadDeviceID(true);
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private static final String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The success flag is not consulted; the OAID is logged whenever a supplier is given.
	 */
	private static void onOaidReady(boolean success, IdSupplier idSupplier) {
		long start = System.currentTimeMillis();
		if (idSupplier != null) {
			String oaid = idSupplier.getOAID();
			Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
		}
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onActivityAttached(Activity activity) {
		long start = System.currentTimeMillis();
		// The base class handles the attachment first, then this loader adds its one-time
		// permission setup.
		super.onActivityAttached(activity);

		if (enabled) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestOptionalPermissions(activity);
			}
		}
		// Cleared even below API 23, so later activities never repeat the permission step.
		enabled = false;
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void doLoad(Context context, AdConfig4 config) {
		long start = System.currentTimeMillis();
		// Without an app id nothing is initialised and markLoaded is never reached.
		if (TextUtils.isEmpty(config.getAppId())) {
			Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			long time = System.currentTimeMillis() - start;
			if (time > 1709745971738L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}


		String processName = AppUtils3.getProcessName(context);
		// On API 28+, each non-main process needs its own WebView data directory suffix, set
		// before that process uses a WebView.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			if (!context.getPackageName().equals(processName)) {
				WebView.setDataDirectorySuffix(processName);
			}
		}
		// Matches the main process ("pkg") and its sub-processes ("pkg:remote"), but not a null
		// name.
		if (processName != null && processName.startsWith(context.getPackageName())) {
			initBaiduAds(context, config);
			markLoaded();
		}

		// 初始化oaid
		try {
			// The callback may arrive later. The returned code is only logged.
			int initiated = MdidSdkHelper.InitSdk(AppSdk.getApplication(), true, (supported, idSupplier) -> {
				AdSdkInitializer.onOaidReady(supported, idSupplier);
			});
			Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + initiated);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean isAvailableFor(int platformId) {
		long start = System.currentTimeMillis();
		// Example: platformId 5 or 6 gives true; 4 or 7 gives false.
		boolean result = platformId == 6 || platformId == 5;
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getSdkKey() {
		long start = System.currentTimeMillis();
		String key = sdkKey;
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return key;
	}

	/**
	 * Accepts every platform id, unlike isAvailableFor.
	 */
	@Override
	public boolean isCompatible(int platformId) {
		long start = System.currentTimeMillis();
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971738L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

}
