/*
 * Static helpers behind a JavaScript bridge: each reads its arguments from a JSONObject by decoded
 * key names and answers either with a returned JSON string or through a dsbridge
 * CompletionHandler. getNetworkType uses isEthernetConnected and getActiveNetworkInfo to classify
 * the connection. The download helpers build a DownloadRequest, configure a DownloadAction and
 * hand both to DownloadDispatcher; downloadFile sends interim states with setProgressData and ends
 * with complete. The class keeps no fields, so callers hold the dialog returned by showLoading and
 * pass it back to dismissLoading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {
    /**
     * Returns the activity's status bar height after DisplayUtils converts it from pixels to a
     * rounded dp value.
     */
    public static double getDisplayScale(Activity activity) {
        return DisplayUtils.pxToDpRounded(StatusBarUtils.getStatusBarHeight(activity));
    }

    /**
     * This initial decoded value is kept when the device is connected but no ethernet link is
     * found and the active network is missing or unavailable.
     */
    public static String getNetworkType() {
        String str = StringDecoder.decode(new byte[0], new byte[0]);
        // Without a connection the label is the empty string rather than any decoded value.
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked before the active network, so a device with both reports the
            // ethernet label.
            if (isEthernetConnected()) {
                str = StringDecoder.decode(new byte[0], new byte[0]);
            } else {
                NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    // Wi-Fi is matched first, any other non-mobile type shares one label, and only
                    // mobile networks go on to the subtype switch.
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        str = StringDecoder.decode(new byte[0], new byte[0]);
                    } else if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                        str = StringDecoder.decode(new byte[0], new byte[0]);
                    } else {
                        // Mobile subtype codes are grouped so that several codes share one label;
                        // codes not listed fall to the default branch.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 13:
                            case 18:
                                str = StringDecoder.decode(new byte[0],
                                        new byte[0]);
                                break;
                            case 20:
                                str = StringDecoder.decode(new byte[0],
                                        new byte[0]);
                                break;
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                str = StringDecoder.decode(new byte[0],
                                        new byte[0]);
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                str = StringDecoder.decode(new byte[0],
                                        new byte[0]);
                                break;
                            default:
                                // Unlisted codes are classified by name: a name matching any of
                                // the three decoded names, ignoring case, selects the else-branch
                                // label, and any other name gets the first one.
                                String subtypeName = activeNetworkInfo.getSubtypeName();
                                if (!subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0])) && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0])) && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0]))) {
                                    str = StringDecoder.decode(new byte[0],
                                            new byte[0]);
                                    break;
                                } else {
                                    str = StringDecoder.decode(new byte[0],
                                            new byte[0]);
                                    break;
                                }
                        }
                    }
                }
            }
        } else {
            str = "";
        }
        // The label is wrapped in a one-key JSON object; if the put fails the stack trace is
        // printed and the object's text is returned without that key.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0],
                    new byte[0]), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Returns silently for a null object or a blank message; the toast is built inside the
     * runnable given to ThreadUtil.runOnUiThread, with 0 as its duration argument.
     */
    public static void showToast(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        ThreadUtil.runOnUiThread(() -> ToastUtil.makeText(AppSystemUtils.getApplication(), optString, 0).show());
    }

    /**
     * Adds the current time under a decoded key, which changes the caller's object, then
     * compresses the JSON bytes with LzCodec (argument 3) and Base64-encodes them without line
     * breaks. Any exception falls back to the plain JSON text, which still holds the timestamp if
     * the put succeeded.
     */
    public static String encryptPayload(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(new byte[0],
                    new byte[0]), System.currentTimeMillis());
            return new String(Base64.encode(LzCodec.compress(jSONObject.toString().getBytes(), 3), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject.toString();
        }
    }

    /**
     * Accepts null, so it can take whatever showLoading returned.
     */
    public static void dismissLoading(LoadingV2Dialog loadingV2Dialog) {
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    /**
     * The duration defaults to 500 when the key is missing, and the vibrator is asked to run only
     * when the device reports having one.
     */
    public static void vibrate(JSONObject jSONObject) {
        int optInt = jSONObject.optInt(StringDecoder.decode(new byte[0],
                new byte[0]), 500);
        Vibrator vibrator = (Vibrator) AppSystemUtils.getApplication().getSystemService(StringDecoder.decode(new byte[0],
                new byte[0]));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(optInt);
        }
    }

    /**
     * Completes once with a JSON object saying whether IntentUtils2.openUri succeeded for the
     * given string; a JSONException only leaves that key out.
     */
    public static void canOpenUri(Context context, JSONObject jSONObject, CompletionHandler completionHandler) {
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]));
        JSONObject jSONObject2 = new JSONObject();
        try {
            if (IntentUtils2.openUri(context, optString)) {
                jSONObject2.put(StringDecoder.decode(new byte[0],
                        new byte[0]), true);
            } else {
                jSONObject2.put(StringDecoder.decode(new byte[0],
                        new byte[0]), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(jSONObject2.toString());
    }

    /**
     * Counts CONNECTING as connected, and returns false when the manager, the ethernet NetworkInfo
     * or its state is absent.
     */
    public static boolean isEthernetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[0],
                new byte[0]));
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo != null) {
            NetworkInfo.State state = networkInfo.getState();
            if (state != null) {
                return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
            }
        }
        return false;
    }

    /**
     * The silent flag defaults to false, the URL to an empty string and the file name to the
     * current time in milliseconds.
     */
    public static void startDownload(JSONObject jSONObject) {
        boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[0],
                new byte[0]), false);
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), "");
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(System.currentTimeMillis()));
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.setSilent(optBoolean);
        downloadRequest.setUrl(optString);
        downloadRequest.setFileName(optString2);
        DownloadAction downloadAction = DownloadAction.getInstance();
        downloadAction.setCacheDirProvider(new ExternalCacheDirProvider());
        // A notification listener is attached only for downloads that are not silent; the external
        // cache directory, install creator and file existence check are set in both cases.
        if (!optBoolean) {
            downloadAction.setListener(new DownloadNotificationProvider());
        }
        downloadAction.setInstallCreator(new NotificationInstallCreator());
        downloadAction.setValidationStep(new FileExistenceCheck());
        DownloadDispatcher.getInstance().dispatch(downloadRequest, downloadAction);
    }

    /**
     * Serializes whatever the user component returns, using fastjson.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserComponent().getUserInfo());
    }

    /**
     * Returns without navigating or calling back when the object is null or the path is empty.
     */
    public static void navigateTo(JSONObject jSONObject, NavCallback navCallback) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]));
        boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[0],
                new byte[0]));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        try {
            Postcard build = ARouter.getInstance().build(Uri.parse(optString));
            // When the decoded flag is set, the callback is passed to navigation along with a null
            // context; otherwise ARouter navigates with no callback. Exceptions from parsing or
            // routing are printed and dropped.
            if (optBoolean) {
                build.navigation((Context) null, navCallback);
            } else {
                build.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the decoded string to AppUtils2 as a package name, and answers false for a null
     * object or an empty string without that call.
     */
    public static boolean canHandleScheme(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]));
        if (TextUtils.isEmpty(optString)) {
            return false;
        }
        return AppUtils2.isApkPackageValid(AppSystemUtils.getApplication(), optString);
    }

    /**
     * Starts a login request through the account service and completes with an empty JSON object
     * only when that request's callback runs.
     */
    public static void requestPermission(Context context, CompletionHandler completionHandler) {
        ComponentManager.Companion.getInstance().getAccountService().requestLogin(context, () -> completionHandler.complete(new JSONObject().toString()));
    }

    public static String getDataString(JSONObject jSONObject) {
        return KeyValueCache.getValue(jSONObject);
    }

    public static void saveData(JSONObject jSONObject) {
        KeyValueCache.putValue(jSONObject);
    }

    // Reports back the entries whose downloaded file is found in its cache directory and passes the check
    public static void listCachedFiles(JSONObject jSONObject, CompletionHandler completionHandler) {
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
        // When the decoded array key is missing, no scan runs and the handler is never completed.
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            // The scan runs on a background executor; any exception, such as an array element that
            // is not an object, ends it without completing the handler.
            BackgroundTasks.getExecutor().runOnBackground(() -> {
                try {
                    JSONArray found = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = optJSONArray.getJSONObject(i);
                        String url = item.optString(StringDecoder.decode(new byte[0], new byte[0]), "");
                        // The file name defaults to the URL, and FileCache.getCacheFileName maps
                        // it to the name searched for on disk.
                        String fileName = item.optString(StringDecoder.decode(new byte[0], new byte[0]), url);
                        // listFiles returns null when the directory is missing or unreadable, and
                        // the null check then skips this item.
                        File[] files = FileCache.getCacheDir(item.optString(StringDecoder.decode(new byte[0], new byte[0]),
                                StringDecoder.decode(new byte[0],
                                new byte[0]))).listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.getName().equals(FileCache.getCacheFileName(fileName)) && !file.isDirectory()) {
                                    if (ApkFileUtils.isValidApk(AppSystemUtils.getApplication(), file.getAbsolutePath())) {
                                        found.put(item);
                                    }
                                    // The search stops at the first file with the matching name
                                    // whether or not it passed the APK check, so a failing file
                                    // leaves the item out.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringDecoder.decode(new byte[0],
                            new byte[0]), found);
                    completionHandler.complete(jSONObject2.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns null when the service is unavailable; otherwise whatever the manager reports, which
     * may also be null.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[0],
                new byte[0]));
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean checkDataExists(JSONObject jSONObject) {
        return KeyValueCache.putValue(jSONObject);
    }

    /**
     * The file name defaults to the URL and the cache directory key to a decoded default; with an
     * empty URL nothing is dispatched and the handler never completes.
     */
    public static void downloadFile(JSONObject jSONObject, CompletionHandler completionHandler) {
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]), "");
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]), optString);
        String optString3 = jSONObject.optString(StringDecoder.decode(new byte[0],
                new byte[0]), StringDecoder.decode(new byte[0],
                new byte[0]));
        if (!TextUtils.isEmpty(optString)) {
            DownloadRequest downloadRequest = new DownloadRequest();
            downloadRequest.setSilent(false);
            downloadRequest.setUrl(optString);
            downloadRequest.setFileName(optString2);
            DownloadAction downloadAction = DownloadAction.getInstance();
            downloadAction.setCacheDirProvider(new FileCache(optString3));
            downloadAction.setValidationStep(new FileExistenceCheck());
            // Status values: 0 on start and 1 with progress are interim updates sent through
            // setProgressData, while 2 on success and -1 on failure end the call through complete.
            downloadAction.setListener(new DownloadCallbackAdapter(new DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(jSONObject2.toString());
                }

                @Override
                public void onDownloadProgress(long bytesRead, long totalBytes) {
                    JSONObject jSONObject2 = new JSONObject();
                    // The cast makes this a floating-point division: 512 of 2048 bytes gives 0.25,
                    // formatted from 25.0. A ratio above 1, including infinity when totalBytes is
                    // 0 and bytes were read, takes the first label; 0 of 0 gives NaN, which fails
                    // the comparison and is formatted.
                    double d = (double) bytesRead / totalBytes;
                    String str = d > 1.0d
                            ? StringDecoder.decode(new byte[0],
                            new byte[0])
                            : String.format(StringDecoder.decode(new byte[0],
                            new byte[0]), Double.valueOf(100.0d * d))
                            + StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), bytesRead);
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), totalBytes);
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), str);
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(jSONObject2.toString());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(jSONObject2.toString());
                }

                @Override
                public void onStart() {
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put(StringDecoder.decode(new byte[0],
                                new byte[0]), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(jSONObject2.toString());
                }
            }));
            DownloadDispatcher.getInstance().dispatch(downloadRequest, downloadAction);
        }
    }

    /**
     * Reuses the given dialog; otherwise it builds one on the context's activity, or on the
     * tracker's top activity. If neither exists it returns null and shows nothing.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject jSONObject) {
        if (loadingV2Dialog == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            if (activityByContext == null) {
                activityByContext = ActivityTracker.getInstance().getTopActivity();
            }
            if (activityByContext != null) {
                loadingV2Dialog = new LoadingV2Dialog(activityByContext);
            }
        }
        if (loadingV2Dialog != null) {
            // The options apply only when an object is given: the image URL defaults to an empty
            // string and cancelable to false.
            if (jSONObject != null) {
                loadingV2Dialog.setImageUrl(jSONObject.optString(StringDecoder.decode(new byte[0],
                        new byte[0]), ""));
                loadingV2Dialog.setCancelable(jSONObject.optBoolean(StringDecoder.decode(new byte[0], new byte[0]), false));
            }
            loadingV2Dialog.show();
        }
        return loadingV2Dialog;
    }
}
