/*
 * Serves Android asset streams for URL paths through a singleton configured by init, setEnabled
 * and setAssetDir. When enabled, prepare starts a background thread that walks assetDir
 * breadth-first and records each leaf file path, relative to assetDir, in a concurrent set.
 * openForUrl then opens the first recorded path that the URL path ends with. When disabled,
 * openForUrl opens the URL path directly under assetDir. init must run before prepare or
 * openForUrl, because both rely on the context and the set that init creates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetExtractor {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AssetExtractor instance;
    private boolean enabled = false;
    private boolean cancelled = false;
    private Context context;
    private CopyOnWriteArraySet<String> assetPaths;
    private String assetDir = "";

    public static AssetExtractor getInstance() {
        if (instance == null) {
            synchronized (AssetExtractor.class) {
                if (instance == null) {
                    instance = new AssetExtractor();
                }
            }
        }
        return instance;
    }

    public AssetExtractor init(Context context) {
        this.context = context;
        // Each init replaces the recorded set with a new empty one and clears cancelled, so the
        // next prepare rescans from scratch.
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetExtractor setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AssetExtractor setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    /**
     * An entry counts as a file when AssetManager.list returns no children for it. Directories are
     * queued and expanded in FIFO order until the queue drains or cancel sets cancelled. Any
     * IOException ends the walk silently and keeps the paths recorded so far.
     */
    private AssetExtractor scanAssets(String path) {
        try {
            LinkedList<String> assetList = new LinkedList<>();
            for (String asset : context.getAssets().list(path)) {
                String tempName = path + File.separator + asset;
                if (context.getAssets().list(tempName).length == 0) {
                    recordAssetPath(tempName);
                } else {
                    assetList.add(tempName);
                }
            }

            while (!assetList.isEmpty() && !cancelled) {
                String tempPath = assetList.removeFirst();
                String[] tempList = context.getAssets().list(tempPath);
                if (tempList.length == 0) {
                    recordAssetPath(tempPath);
                } else {
                    for (String asset : tempList) {
                        String tempName = tempPath + File.separator + asset;
                        if (context.getAssets().list(tempName).length == 0) {
                            recordAssetPath(tempName);
                        } else {
                            assetList.add(tempName);
                        }
                    }
                }
            }
        } catch (IOException ignore) {
        }
        return this;
    }

    private void recordAssetPath(String path) {
        // Strips everything up to and including the first occurrence of assetDir plus a separator.
        // For example, with assetDir "web", the path "web/js/app.js" is recorded as "js/app.js".
        // With an empty assetDir, the path is kept whole.
        String name = assetDir + File.separator;
        if (!TextUtils.isEmpty(assetDir)) {
            int index = path.indexOf(name);
            if (index >= 0) {
                path = path.substring(index + name.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * Stops a running scan at its next queue check and drops the recorded paths. Because cancelled
     * stays set until init runs again, a later prepare records only top-level files and never
     * expands directories.
     */
    public void cancel() {
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetExtractor prepare() {
        if (!enabled) {
            return this;
        }

        // Scans only while the set is empty, so calling prepare again after a scan has recorded
        // paths does not start another thread.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssets(assetDir);
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null when the URL path is empty or unparsable, when no recorded path matches, or
     * when the asset cannot be opened. Iteration follows insertion order, so if several recorded
     * paths are suffixes of the URL path, the earliest recorded one wins. For example, the URL
     * path "static/js/app.js" matches the recorded "js/app.js".
     */
    public InputStream openForUrl(String url) {
        String path = getUrlPath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!enabled) {
            if (TextUtils.isEmpty(assetDir)) {
               return openAsset(path);
            } else {
               return openAsset(assetDir + File.separator + path);
            }
        }

        if (assetPaths != null) {
            for (String assetPath : assetPaths) {
                if (path.endsWith(assetPath)) {
                    if (TextUtils.isEmpty(assetDir)) {
                       return openAsset(assetPath);
                    } else {
                       return openAsset(assetDir + File.separator + assetPath);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Any IOException, such as a missing asset, is turned into null, so callers must null-check
     * the stream they get back.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Drops the leading slash so the result can be used as an asset name: a URL whose path is
     * /js/app.js gives js/app.js. A bare "/" is returned unchanged, and a malformed URL gives an
     * empty string, which openForUrl treats as no match.
     */
    private String getUrlPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }
}
