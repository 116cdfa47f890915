/*
 * Resolves ad groups against cached strategy data, and downloads the strategies for groups that
 * have no cache. processArray and processList look up each group's sections in the catalog from
 * AdConfigStore.loadDefaultEntry(). They hand the caller the full list at once, then pass the
 * groups without sections to awaitLoads. awaitLoads asks the CacheStore2 set through setScheduler
 * to download each one. Each downloaded file is read by loadAndSave as a protobuf AdAutoStrategy
 * from the directory fileFor builds, then converted and saved through AdConfigStore. setScheduler
 * must be called before any group goes pending, because awaitLoads and loadAndSave both call
 * cacheStore.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 处理策略文件缓存
 * 1. 读取缓存目录中的 Strategy 数据
 * 2. 读取 Strategy 解析为广告群组 Group
 */
public class FileCache2 {
    /**
     * Name of the subdirectory, under the app's external files directory, where fileFor places
     * every strategy file.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static FileCache2 instance;
    /**
     * Null until setScheduler assigns it. It supplies downloadFile for awaitLoads and preload for
     * loadAndSave.
     */
    private CacheStore2 cacheStore;
    private final Context context;

    /**
     * Passing a null type to getExternalFilesDir gives the root of the app-specific external files
     * directory, not a typed subfolder.
     */
    private static final String externalDirType = null;

    private FileCache2(Context context) {
        this.context = context;
    }

    /**
     * Starts one download per group that still lacks sections, then hands HandlerUtils.runTask a
     * task that waits for them all and logs the outcome. The result parameter is not read here.
     */
    private void awaitLoads(List<Catalog.Group2> result, final List<Catalog.Group2> pending) {
        // In every method, a start timestamp is taken and the elapsed milliseconds are printed
        // only when they exceed the fixed constant, so these blocks never change a return value.
        long UID = System.currentTimeMillis();
        if (pending.size() == 0) {
            long TIME = System.currentTimeMillis() - UID;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The count equals pending.size(), so each entry must count down exactly once: through the
        // skip branch below, onLoaded, or onFailure.
        final CountDownLatch latch = new CountDownLatch(pending.size());

        final long UID4 = System.currentTimeMillis();

        for (final Catalog.Group2 entry : pending) {
            final String title = entry.getTitle();
            final String name = entry.getName();

            if (entry.getSections() != null && entry.getSections().size() > 0) {
                // already has cached items, nothing to load
                latch.countDown();
                continue;
            }

            // Name and title are captured per entry, so each callback saves or preloads the group
            // it was issued for.
            cacheStore.downloadFile(name, title, new ResultCallback3() {
                public void onLoaded(String group) {
                    long UID3 = System.currentTimeMillis();
                    // The count drops before loadAndSave runs, so the waiting task can finish
                    // while this group's strategy is still being parsed and saved.
                    latch.countDown();

                    loadAndSave(name, title);
                    long TIME = System.currentTimeMillis() - UID3;
                    if (TIME > 1709745971071L) {
                        System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String name) {
                    long UID2 = System.currentTimeMillis();
                    // A failed download still counts down, so one failure cannot hold the wait
                    // open until the timeout.
                    latch.countDown();
                    long TIME = System.currentTimeMillis() - UID2;
                    if (TIME > 1709745971071L) {
                        System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object input) {
                    long UID1 = System.currentTimeMillis();
                    // The payload is cast to String and routed through onLoaded, so a success
                    // counts down only once, inside onLoaded.
                    onLoaded((String) input);
                    long TIME = System.currentTimeMillis() - UID1;
                    if (TIME > 1709745971071L) {
                        System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // The blocking wait happens inside the task given to HandlerUtils.runTask, not in the body
        // of awaitLoads itself.
        HandlerUtils.runTask(() -> {
            long UID2 = System.currentTimeMillis();
            try {
                // Gives up after 30 seconds: awaited is false on timeout, and latch.getCount() in
                // the log then shows how many downloads were still outstanding.
                final boolean awaited = latch.await(30L, TimeUnit.SECONDS);
                final long took = System.currentTimeMillis() - UID4;
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(awaited ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(latch.getCount())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(took)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            } catch (InterruptedException ignored) {
            }
            long TIME = System.currentTimeMillis() - UID2;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the sections of the first group whose name equals the argument, looking in
     * catalog.getSections() and then in catalog.getGroups(). It returns null when the catalog is
     * null or no name matches. name must be non-null because equals is called on it.
     */
    private ArrayList<Catalog.Section> findItems(Catalog catalog, String name) {

        long UID = System.currentTimeMillis();
        if (catalog == null) {
            long TIME = System.currentTimeMillis() - UID;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (catalog.getSections() != null && catalog.getSections().size() > 0) {
            // The first list is searched to the end before the second is tried. If sections holds
            // "a" with 0 items and groups holds "a" with 3, the empty list is returned, and the
            // caller treats "a" as pending.
            for (Catalog.Group2 group : catalog.getSections()) {
                if (name.equals(group.getName())) {
                    ArrayList<Catalog.Section> items = group.getSections();
                    long TIME = System.currentTimeMillis() - UID;
                    if (TIME > 1709745971072L) {
                        System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return items;
                }
            }
        }
        if (catalog.getGroups() != null && catalog.getGroups().size() > 0) {
            for (Catalog.Group2 group : catalog.getGroups()) {
                if (name.equals(group.getName())) {
                    ArrayList<Catalog.Section> items = group.getSections();
                    long TIME = System.currentTimeMillis() - UID;
                    if (TIME > 1709745971072L) {
                        System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return items;
                }
            }
        }
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the singleton lazily on the first call, using the application context from
     * AppSdk.getApplication(); later calls return the same object.
     */
    public static FileCache2 getInstance() {
        long UID = System.currentTimeMillis();
        if (instance == null) {
            instance = new FileCache2(AppSdk.getApplication());
        }
        FileCache2 instance = FileCache2.instance;
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @WorkerThread
    public void processArray(@Nullable JSONArray array, ResultCallback2<List<Catalog.Group2>> callback) {
        long UID = System.currentTimeMillis();
        if (array == null || array.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long TIME = System.currentTimeMillis() - UID;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Group2> pending = new ArrayList<>();
        List<Catalog.Group2> result = new ArrayList<>();

        // The catalog is loaded once and shared by every lookup in the loop. If it is null,
        // findItems returns null for each group and every group goes pending.
        Catalog catalog = AdConfigStore.loadDefaultEntry();

        for (int index = 0; index < array.length(); ++index) {
            //1.分别加载Group
            Catalog.Group2 group = JSON.parseObject(array.optJSONObject(index).toString(), Catalog.Group2.class);
            //1.1找到对应的Group加载缓存
            ArrayList<Catalog.Section> items = findItems(catalog, group.getName());
            // Only a non-empty match is copied into the group. A null result (no matching group)
            // and an empty one (matching group without sections) take the other branch and log
            // different messages.
            if (items != null && items.size() > 0) {
                group.setSections(items);
                result.add(group);
            } else {
                if (items == null) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // A pending group is also added to the result, so the callback sees every input
                // group in input order, with or without sections.
                pending.add(group);
                result.add(group);
            }
        }

        // The callback fires before any download starts. Pending groups arrive without cached
        // sections, because loadAndSave saves a newly converted group through AdConfigStore rather
        // than filling these objects.
        callback.onResult(result);
        if (pending.size() > 0) awaitLoads(result, pending);
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void processList(@Nullable ArrayList<Catalog.Group2> groups, ResultCallback2<List<Catalog.Group2>> callback) {
        long UID = System.currentTimeMillis();
        if (groups == null || groups.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long TIME = System.currentTimeMillis() - UID;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Group2> pending = new ArrayList<>();
        List<Catalog.Group2> result = new ArrayList<>();

        Catalog catalog = AdConfigStore.loadDefaultEntry();

        for (int index = 0; index < groups.size(); ++index) {
            //1.分别加载Group
            Catalog.Group2 group = groups.get(index);
            //1.1找到对应的Group加载缓存
            ArrayList<Catalog.Section> items = findItems(catalog, group.getName());
            if (items != null && items.size() > 0) {
                // A non-empty catalog match replaces whatever sections the incoming group already
                // held.
                group.setSections(items);
                result.add(group);
            } else {
                if (items == null) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                pending.add(group);
                result.add(group);
            }
        }

        callback.onResult(result);
        if (pending.size() > 0) awaitLoads(result, pending);
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(File file) throws Exception {
        long UID = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try (FileInputStream input = new FileInputStream(file)) {
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Turns a downloaded strategy file into a cached group. If the file is missing, unreadable,
     * fails to parse, or has no strategy tables, it warns and asks cacheStore to preload the name
     * with its title instead.
     */
    public void loadAndSave(String name, String title) {
        long UID = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            // An exception while reading is printed and leaves strategy null, which falls into the
            // preload branch below.
            strategy = loadStrategy(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            cacheStore.preload(name, title);
        } else {
            // The converted group gets the caller's title before saving, so the stored entry uses
            // the title the group carried when its download began.
            Catalog.Group2 group = StrategyConverter.convertStrategy(strategy);
            group.setTitle(title);
            AdConfigStore.saveCacheEntry(group);
        }

        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String name) throws Exception {
        long UID = System.currentTimeMillis();
        File file = fileFor(name);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = readStrategy(file);
            long TIME = System.currentTimeMillis() - UID;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Must run before any group goes pending, since both awaitLoads and loadAndSave call
     * cacheStore without a null check.
     */
    public void setScheduler(CacheStore2 scheduler) {
        long UID = System.currentTimeMillis();
        this.cacheStore = scheduler;
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the path name under cacheDirName in the app's external files directory, creating that
     * directory if needed. The file itself is not created. For example, name "x" resolves to
     * <external files dir>/<cacheDirName>/x.
     */
    public File fileFor(String name) {
        long UID = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(externalDirType);
        File dir = new File(externalFilesDir, cacheDirName);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, name);
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Applies the same existence and readability test as loadStrategy, but returns the File
     * instead of parsing it, or null when the test fails.
     */
    public File findExistingFile(String name) {
        long UID = System.currentTimeMillis();
        File file = fileFor(name);
        if (file.exists() && file.canRead()) {
            long TIME = System.currentTimeMillis() - UID;
            if (TIME > 1709745971072L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Despite the method name, the only action is AdConfigStore.deleteEntry on the group.
     */
    public void saveGroup(Catalog.Group2 group) {
        long UID = System.currentTimeMillis();
        AdConfigStore.deleteEntry(group);
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for a null or non-existent file. Otherwise it returns File.delete's own
     * result, and an exception from the delete is logged with the absolute path before false is
     * returned.
     */
    public boolean deleteFile(File file) {
        long UID = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean success = file.delete();
                long TIME = System.currentTimeMillis() - UID;
                if (TIME > 1709745971072L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        long TIME = System.currentTimeMillis() - UID;
        if (TIME > 1709745971072L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
