/*
 * Queues each dispatched download on a single background thread, so downloads run one at a time in
 * submission order. dispatch reads the action's settings at call time. The worker then streams the
 * url into the file chosen by the cache provider, reporting progress, runs the optional validation
 * step, reports success and, unless the request is silent, passes the file to the install creator.
 * A throwable raised after onStart goes to the listener's onFailure.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Runs downloads one after another: fetches the url into the cache file, checks it and offers it for install. */
public class DownloadDispatcher {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(DownloadRequest request, DownloadAction action) {
        // Read into locals before queuing, so changing the shared DownloadAction afterwards does
        // not affect a download already dispatched.
        final CacheDirProvider dirProvider = action.cacheDirProvider;
        final ValidationStep validation = action.validationStep;
        final com.syvetor.basis.net.download.update.NotificationInstallCreator installCreator = action.installCreator;
        // A set feature takes priority and builds the listener for the activity on top at dispatch
        // time; otherwise the plain listener is used, which may be null, in which case no events
        // are reported.
        final DownloadListener listener = action.feature != null
                ? action.feature.createDownloadListener(request, ActivityTracker.getInstance().getTopActivity())
                : action.listener;
        executor.execute(() -> {
            if (listener != null) {
                listener.onStart();
            }
            try {
                File file = dirProvider.getDiskCacheDir(request);
                download(request.getUrl(), file, listener);
                if (validation != null) {
                    validation.file = file;
                    try {
                        validation.verify();
                    } catch (Exception e) {
                        // A failed check is swallowed when the step is optional; otherwise it is
                        // rethrown and the download ends in onFailure, with neither onSuccess nor
                        // install.
                        if (!validation.isOptional()) {
                            throw e;
                        }
                    }
                }
                if (listener != null) {
                    listener.onSuccess(file);
                }
                // Install comes after onSuccess, only for a non-silent request with a creator set,
                // and uses the application as context since no activity is held here.
                if (installCreator != null && !request.isSilent()) {
                    Context context = AppSystemUtils.getApplication();
                    installCreator.install(context, file);
                }
            } catch (Throwable t) {
                if (listener != null) {
                    listener.onFailure(t);
                }
            }
        });
    }

    /**
     * Copies the body in 8 KB chunks and reports the running byte total after each write; a
     * non-2xx status or a missing body throws an IOException naming the status code.
     */
    private static void download(String url, File file, DownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp gives -1 when the length is unknown, so listeners can receive a total of -1
            // for every progress call.
            long total = body.contentLength();
            long read = 0;
            byte[] buffer = new byte[8192];
            // Both streams close when the copy ends or throws, and the response closes in the
            // enclosing try.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (listener != null) {
                        listener.onDownloadProgress(read, total);
                    }
                }
            }
        }
    }
}
