/*
 * Maps a URL to a file packed in the Android app's assets, optionally under a base folder, and
 * opens it as a stream. init(context) must come first, since it sets the Context every read uses
 * and creates the path set that preload dereferences. With preloading off, openForUrl opens the
 * mapped path directly; with it on, preload walks the asset tree on a background thread into a set
 * of paths relative to basePath, and openForUrl opens the first collected entry that the URL path
 * ends with. cancel sets a flag the walk checks between queued directories and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 内置资源文件缓存
 */
public class AssetCache {
    private static volatile AssetCache instance;
    private Context context;
    private String basePath = "";
    /**
     * Holds paths relative to basePath; a copy-on-write set lets openForUrl iterate in insertion
     * order without ConcurrentModificationException while the preload thread adds entries.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private boolean cancelled = false;
    private boolean preloadEnabled = false;

    public static AssetCache getInstance() {
        if (instance == null) {
            synchronized (AssetCache.class) {
                if (instance == null) {
                    instance = new AssetCache();
                }
            }
        }
        return instance;
    }

    public AssetCache init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetCache setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
        return this;
    }

    public AssetCache setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * 开始预加载（只有在启用预加载时才会执行）
     */
    public AssetCache preload() {
        if (!preloadEnabled) {
            return this;
        }
        // 只有在集合为空时才执行预加载
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Until this thread finishes, openForUrl sees only the paths collected so far
                    // and returns null for the rest.
                    collectAssetFiles(basePath);
                }
            }).start();
        }
        return this;
    }

    /**
     * 获取(从资产)文件输入流
     */
    public InputStream openForUrl(String target) {
        String assetPath = toAssetPath(target);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        // 如果没有启用预加载，直接从 asset 中读取
        if (!preloadEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(assetPath);
            }
            return openAsset(basePath + File.separator + assetPath);
        }

        // 启用预加载 - 检查缓存中是否存在该文件
        if (assetPaths != null) {
            Iterator<String> pathIterator = assetPaths.iterator();
            while (pathIterator.hasNext()) {
                String assetFile = pathIterator.next();
                // Suffix match: URL path "static/js/app.js" matches entry "js/app.js", and with
                // basePath "www" that opens "www/js/app.js". When several entries match, the one
                // added first wins.
                if (assetPath.endsWith(assetFile)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(assetFile);
                    }
                    return openAsset(basePath + File.separator + assetFile);
                }
            }
        }

        return null;
    }

    /**
     * 将静态资源URL转为assets的路径
     */
    private String toAssetPath(final String url) {
        String path = "";
        try {
            URL assetUrl = new URL(url);
            path = assetUrl.getPath();
            // Removes one leading character when the path starts with the decoded prefix; a
            // one-character path is returned unchanged.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 打开内置资源文件
     */
    public InputStream openAsset(String assetFile) {
        try {
            // A missing asset or failed open comes back as null rather than an exception.
            return context.getAssets().open(assetFile);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 将文件路径添加到集合中
     */
    private void addAssetPath(String fullPath) {
        // Strips everything up to and including the first "basePath/" found, so basePath "www"
        // turns "www/css/a.css" into "css/a.css"; with an empty basePath the path is stored as
        // given.
        final String basePathAsset = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = fullPath.indexOf(basePathAsset);
            if (index >= 0) {
                fullPath = fullPath.substring(index + basePathAsset.length());
            }
        }
        assetPaths.add(fullPath);
    }

    /**
     * 收集指定路径下的所有资产文件路径
     */
    private AssetCache collectAssetFiles(String path) {
        try {
            LinkedList<String> pathQueue = new LinkedList<String>();

            // 初始化队列，将根目录下的所有路径加入队列中
            String[] paths = context.getAssets().list(path);
            for (String name : paths) {
                String assetPath = TextUtils.isEmpty(path) ? name : path + File.separator + name;
                // AssetManager.list returns no children for a file, so any childless entry,
                // including an empty folder, is recorded as a file.
                if (context.getAssets().list(assetPath).length == 0) {
                    // 直接添加文件
                    addAssetPath(assetPath);
                } else {
                    pathQueue.add(assetPath);
                }
            }

            // 遍历路径，将资源路径收集起来
            while (!pathQueue.isEmpty() && !cancelled) {
                String dirPath = pathQueue.removeFirst();
                String[] pathList = context.getAssets().list(dirPath);
                if (pathList.length == 0) {
                    // 将文件添加到集合中
                    addAssetPath(dirPath);
                } else {
                    for (final String name : pathList) {
                        String assetPath = dirPath + File.separator + name;
                        String[] subFiles = context.getAssets().list(assetPath);
                        if (subFiles.length == 0) {
                            // 将文件添加到集合中
                            addAssetPath(assetPath);
                        } else {
                            pathQueue.add(assetPath);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }
        // Paths added before an IOException stay in the set; the exception itself is dropped.
        return this;
    }

    /**
     * 停止预加载
     */
    public void cancel() {
        // The flag stays set until init runs again, so a later preload still records root-level
        // files but stops before any subdirectory.
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            // 清空集合
            assetPaths.clear();
        }
    }

}
