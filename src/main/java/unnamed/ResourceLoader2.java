package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 在线资源下载器
 * 如果本地已经存在对应key的资源（已读取到缓存），直接返回；
 * 否则自动下载并存入缓存，下次使用相同key调用可获取到。
 */
public class ResourceLoader2 {
    /**
     * 预加载间隔，5分钟内不重复下载
     */
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000;
    private final Set<String> loadingUrls;
    private final Map<String, Long> lastLoadTimes;
    private final FileCache2 cache;

    public ResourceLoader2(FileCache2 cache) {
        this.cache = cache;
        loadingUrls = Collections.synchronizedSet(new HashSet<>());
        lastLoadTimes = new HashMap<>();
    }

    public static FileCache2 getCache(ResourceLoader2 loader) {
        return loader.cache;
    }

    public static Set getLoadingKeys(ResourceLoader2 loader) {
        return loader.loadingUrls;
    }

    /**
     * 仅仅预读资源在缓存里，不触发接口回调
     *
     * @param key 缓存Key
     * @param url 资源网址
     */
    public void preload(String key, String url) {
        if (loadingUrls.contains(key)) return;
        long lastLoadTime = 0;
        Long cacheTime = lastLoadTimes.get(key);
        if (cacheTime != null) lastLoadTime = cacheTime;
        long curTime = System.currentTimeMillis();
        if (curTime - lastLoadTime < RETRY_INTERVAL_MS) return;
        lastLoadTimes.put(key, System.currentTimeMillis());
        loadingUrls.add(key);
        File file = cache.findExistingFile(key);
        if (file != null) {
            cache.deleteFile(file);
        }
        downloadFile(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String absolutePath) {
                loadingUrls.remove(key);
            }

            @Override
            public void onFailure(String error) {
                loadingUrls.remove(key);
            }
        });
    }

    /**
     * @param key      缓存Key
     * @param url      资源网址
     * @param callback 结果回调
     */
    public void load(String key, String url, ResultCallback3<String> callback) {
        File file = cache.findExistingFile(key);
        if (file != null) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(file.getAbsolutePath());
        } else {
            if (loadingUrls.contains(key)) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            loadingUrls.add(key);
            downloadFile(key, url, new ResultCallback3<String>() {
                @Override
                public void onSuccess(String absolutePath) {
                    loadingUrls.remove(key);
                    if (callback != null) {
                        callback.onSuccess(absolutePath);
                    }
                }

                @Override
                public void onFailure(String error) {
                    loadingUrls.remove(key);
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }

    private void downloadFile(String key, String url, ResultCallback3<String> callback) {
        HttpHelper.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean success = false;
                String error = null;
                File file = getCache(ResourceLoader2.this).fileFor(key);
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                BufferedSink bufferedSink = null;
                try {
                    if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    error = e.getMessage();
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
                if (callback != null) {
                    if (success) callback.onSuccess(file.getAbsolutePath());
                    else
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                }
            }
        });
    }
}
