/*
 * Keeps one process-wide instance that hands URLs to the system DownloadManager, installs each
 * finished file and, when asked, launches the installed package. enqueueDownload records every
 * download id in downloadIds and, for a non-empty package name, maps the id to that package and
 * adds the name to installPackages and, optionally, to autoInstallPackages. Two receivers
 * registered in the constructor consume that state: the download receiver resolves the finished
 * file's path and calls AppUtils3.installApk, and the package receiver launches a listed package
 * when its broadcast arrives. After each handled broadcast checkAndUnregister tears everything
 * down once all three collections are empty and clears the singleton, so the next getInstance
 * builds and registers a fresh instance.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载安装控制类
 */

public class DownloadInstaller {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object; unregisterReceivers sets it back to null.
     */
    private static volatile DownloadInstaller instance;
    /**
     * Only ids enqueued with a non-empty package name get an entry; the download receiver reads it
     * on completion to know which name to drop from installPackages.
     */
    private ConcurrentHashMap<Long, String> downloadIdToPackage;
    /**
     * Ids enqueued by this instance and not yet completed; a concurrent set because
     * enqueueDownload runs on a worker thread while the receivers run on the main thread.
     */
    private final Set<Long> downloadIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    /**
     * Both receivers are kept so unregisterReceivers removes exactly the ones registered.
     */
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Application context, so the singleton does not keep alive whatever Activity was passed to
     * getInstance.
     */
    private Context context;

    /**
     * The collections are created before registerReceivers runs because broadcasts read them as
     * soon as the receivers are live.
     */
    private DownloadInstaller(Context context) {
        this.context = context.getApplicationContext();
        installPackages = Collections.synchronizedList(new ArrayList<String>());
        autoInstallPackages = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToPackage = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Package names whose downloads have not completed; duplicates are allowed, and each
     * completion removes one occurrence.
     */
    private List<String> installPackages;
    // 自动启动包列表
    private List<String> autoInstallPackages;

    /**
     * Fetched lazily by the first enqueueDownload and null until then.
     */
    private DownloadManager downloadManager;

    /**
     * Builds one request, enqueues it and records its bookkeeping; if parsing or enqueueing
     * throws, nothing is recorded and a toast is posted instead.
     */
    private void enqueueDownload(final String title, String url, String packageName, boolean isAutoLaunch) {
        long startTime = System.currentTimeMillis();

        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // With a null title the current time in milliseconds becomes the base name, so two
            // null-title downloads in the same millisecond share a name.
            String fileName = (title == null ? String.valueOf(System.currentTimeMillis()) : title);
            // The suffix is appended only when missing, so a title that already ends with it is
            // not doubled.
            if (!fileName.endsWith(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                fileName += lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(PathConstants.StoragePaths.dataDir, fileName);
            request.setDescription((title == null ? "" : title) + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true); // 确保下载管理器显示下载

            // enqueue returns the id that the completion broadcast later carries back to the
            // download receiver.
            long downloadId = downloadManager.enqueue(request);
            // The id is tracked even without a package name, so the finished file is still
            // installed in that case.
            downloadIds.add(downloadId);
            // With an empty package name there is nothing to launch or match later, so neither
            // list nor the map is touched.
            if (!TextUtils.isEmpty(packageName)) {
                downloadIdToPackage.put(downloadId, packageName);
                installPackages.add(packageName);
                // 如果需要自动启动，添加到列表
                if (isAutoLaunch) {
                    autoInstallPackages.add(packageName);
                }
            }
        }
        catch (Exception e) {
            // Toasts need the main thread and this method usually runs on the thread from
            // downloadInBackground, so the message is posted to the main looper; a null title is
            // concatenated as "null".
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();

                    Toaster.makeToast(getContext(DownloadInstaller.this), title + lll11li.li1llI1ll(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1709745971317L) {
                        System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unsynchronized check skips the lock once an instance exists; the second check inside the
     * lock stops two threads from both constructing and registering receivers twice.
     */
    public static DownloadInstaller getInstance(Context context) {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            try {
                synchronized (DownloadInstaller.class) {
                    if (instance == null) {
                        instance = new DownloadInstaller(context);
                    }
                }
            }
            catch (Throwable e) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1709745971317L) {
                    System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private void registerReceivers() {
        long startTime = System.currentTimeMillis();

        // 自动启动监听
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long startTime = System.currentTimeMillis();

                // Reports the broadcast to PushAutoTrackHelper before it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    // The package name is the scheme-specific part of the data URI, e.g.
                    // "x:com.example.app" yields "com.example.app".
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only names enqueued with isAutoLaunch are launched; one occurrence is
                    // removed after launching so a later broadcast for the same package does not
                    // launch it again.
                    if (getAutoInstallPackages(DownloadInstaller.this).contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        getAutoInstallPackages(DownloadInstaller.this).remove(packageName);
                        // installPackages is left alone here; the download receiver drains that
                        // list.
                        checkAndUnregister(DownloadInstaller.this);
                    }
                }

                long time = System.currentTimeMillis() - startTime;
                if (time > 1709745971316L) {
                    System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Because a data scheme is added, the filter matches only intents whose data uses that
        // scheme.
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, packageFilter);

        // 下载文件安装监听
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long startTime = System.currentTimeMillis();

                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    // A missing extra yields -1, which then has to pass the membership check
                    // below.
                    long downloadId = intent.getLongExtra(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), -1);
                    // remove both tests and consumes the id, so a repeated broadcast for the same
                    // id is ignored and downloads started by other code are skipped.
                    if (!downloadIds.remove(downloadId)) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String filePath = null;
                    try {
                        cursor = getDownloadManager(DownloadInstaller.this).query(query);
                        if (cursor.moveToFirst()) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                filePath = cursor.getString(cursor.getColumnIndex(lll11li.li1llI1ll(new byte[]{}, new byte[]{})));
                            } else {
                                String downloadUri = cursor.getString(cursor.getColumnIndex(lll11li.li1llI1ll(new byte[]{}, new byte[]{})));
                                // A null URI leaves filePath null, so no install is attempted.
                                if (downloadUri != null) {
                                    Uri fileUri = Uri.parse(downloadUri);
                                    filePath = fileUri.getPath();
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        // Query failures are only printed, so the package bookkeeping below still
                        // runs and the receivers can still be unregistered.
                        e.printStackTrace();
                    }
                    catch (Throwable e) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1709745971316L) {
                            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                    finally {
                        // Closed on every path, including rethrown errors.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // AppUtils3.installApk receives the application context held by this instance.
                    if (filePath != null) {
                        AppUtils3.installApk(getContext(DownloadInstaller.this), new File(filePath));
                    }

                    // For ids enqueued without a package name this lookup gives null and the
                    // removal finds nothing; the map entry is not removed here, only cleared on
                    // unregister.
                    String packageName = (String) getDownloadIdToPackage(DownloadInstaller.this).get(downloadId);
                    getInstallPackages(DownloadInstaller.this).remove(packageName);
                    checkAndUnregister(DownloadInstaller.this);
                }

                long time = System.currentTimeMillis() - startTime;
                if (time > 1709745971316L) {
                    System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Registered without a handler, so onReceive runs on the main thread.
        context.registerReceiver(downloadReceiver, new IntentFilter(lll11li.li1llI1ll(new byte[]{}, new byte[]{})));

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live synchronized list, not a copy, so the receivers' removals act on the
     * instance's own state.
     */
    public static List getInstallPackages(DownloadInstaller downloadInstaller) {
        long startTime = System.currentTimeMillis();

        List<String> list = downloadInstaller.installPackages;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public static Context getContext(DownloadInstaller downloadInstaller) {
        long startTime = System.currentTimeMillis();

        Context context = downloadInstaller.context;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Clearing every collection and nulling instance means a later getInstance builds a new object
     * with freshly registered receivers instead of reusing this one.
     */
    private void unregisterReceivers() {
        long startTime = System.currentTimeMillis();

        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        installPackages.clear();
        autoInstallPackages.clear();
        downloadIdToPackage.clear();
        downloadIds.clear();

        instance = null;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A second call in a row does nothing, because unregisterReceivers has already set instance to
     * null.
     */
    public static void release() {
        long startTime = System.currentTimeMillis();

        if (instance != null) {
            instance.unregisterReceivers();
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until enqueueDownload has run once on this instance.
     */
    public static DownloadManager getDownloadManager(DownloadInstaller downloadInstaller) {
        long startTime = System.currentTimeMillis();

        DownloadManager downloadManager = downloadInstaller.downloadManager;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return downloadManager;
    }

    /**
     * Idle means no pending names and no tracked ids; a name in autoInstallPackages keeps both
     * receivers registered after its download finishes, until the matching package broadcast
     * arrives.
     */
    private void unregisterIfIdle() {
        long startTime = System.currentTimeMillis();
        if (installPackages.isEmpty() && autoInstallPackages.isEmpty() && downloadIds.isEmpty()) {
            unregisterReceivers();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static List getAutoInstallPackages(DownloadInstaller downloadInstaller) {
        long startTime = System.currentTimeMillis();

        List<String> list = downloadInstaller.autoInstallPackages;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Runs enqueueDownload on the caller's thread; downloadInBackground is the caller that moves
     * it off the calling thread.
     */
    public static void startDownload(DownloadInstaller downloadInstaller, String title, String url, String packageName, boolean isAutoLaunch) {
        long startTime = System.currentTimeMillis();

        downloadInstaller.enqueueDownload(title, url, packageName, isAutoLaunch);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a new thread per call and returns at once, so the caller gets neither the download id
     * nor any failure; failures surface only as the toast.
     */
    public void downloadInBackground(final String title, final String url, final String packageName, final boolean isAutoLaunch) {
        long startTime = System.currentTimeMillis();

        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                startDownload(DownloadInstaller.this, title, url, packageName, isAutoLaunch);

                long time = System.currentTimeMillis() - startTime;
                if (time > 1709745971317L) {
                    System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }).start();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both receivers call this after each handled broadcast, so unregistering happens only from
     * the main thread.
     */
    public static void checkAndUnregister(DownloadInstaller downloadInstaller) {
        long startTime = System.currentTimeMillis();

        downloadInstaller.unregisterIfIdle();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw map type; callers cast the values to String, as the download receiver does.
     */
    public static ConcurrentHashMap getDownloadIdToPackage(DownloadInstaller downloadInstaller) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Long, String> concurrentHashMap = downloadInstaller.downloadIdToPackage;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709745971317L) {
            System.out.println(time + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return concurrentHashMap;
    }
}
