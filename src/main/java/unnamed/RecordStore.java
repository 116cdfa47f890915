/*
 * Keeps a Catalog of named Group2 records in one MMKV store, with a soft-referenced copy in
 * memory. Each record is stored as JSON under its own name, and a separate index entry holds all
 * names joined by a separator. Saving a catalog rewrites that index and prunes entries whose names
 * dropped out, while saving or updating one record writes only its JSON. getRecords serves the
 * in-memory copy and otherwise rebuilds a Catalog from the index, placing every listed record in
 * its sections. MMKV writes are handed to HandlerUtils.runTask, but the memory copy is changed
 * first on the caller's thread, so reads see new data before it reaches storage.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RecordStore {

    public static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updateTimeKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds at most the single entry under cacheKey. The SoftReference lets the garbage collector
     * drop the Catalog under memory pressure, after which getRecords reloads it from MMKV.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    public static void saveRecordsAsync(final Catalog catalog) {
        long i = System.currentTimeMillis();
        // Only sections are checked, so a catalog with groups but no sections is dropped without
        // touching the cache or storage.
        if (catalog == null || catalog.getSections() == null || catalog.getSections().isEmpty()) {
            long i2 = System.currentTimeMillis() - i;
            if (i2 > 1709745971251L) {
                System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The cache is replaced before the write is queued, so getRecords returns this catalog
        // even before persistRecords has run.
        memoryCache.put(cacheKey, new SoftReference<Object>(catalog));
        HandlerUtils.runTask(() -> {
            long i3 = System.currentTimeMillis();
            persistRecords(catalog);
            long i4 = System.currentTimeMillis() - i3;
            if (i4 > 1709745971251L) {
                System.out.println(i4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long i3 = System.currentTimeMillis() - i;
        if (i3 > 1709745971251L) {
            System.out.println(i3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the sections of every stored record whose name equals group2's name, then rewrites
     * those records' JSON. If no catalog is stored or no name matches, nothing is written. group2,
     * its name and its sections must be non-null, because the name comparison and the log line
     * dereference them.
     */
    public static void updateRecord(final Catalog.Group2 group2) {
        long i = System.currentTimeMillis();
        Catalog records = getRecords();
        // The HashSet merges groups and sections, so an element found in both lists is visited
        // once, as decided by Group2's equals and hashCode.
        Set<Catalog.Group2> storedGroups = new HashSet<Catalog.Group2>();
        if (records != null) {
            if (records.getGroups() != null) {
                storedGroups.addAll(records.getGroups());
            }
            if (records.getSections() != null) {
                storedGroups.addAll(records.getSections());
            }
        }
        if (storedGroups.size() > 0) {
            for (final Catalog.Group2 storedGroup : storedGroups) {
                if (group2.getName().equals(storedGroup.getName())) {
                    // storedGroup belongs to the Catalog that getRecords returned, which is the
                    // cached instance when one exists, so this change is visible to later
                    // getRecords calls at once.
                    storedGroup.setSections(group2.getSections());
                    HandlerUtils.runTask(() -> {
                        long i1 = System.currentTimeMillis();
                        encodeRecord(MmkvProvider.openStore(mmkvId), storedGroup);
                        long i2 = System.currentTimeMillis() - i1;
                        if (i2 > 1709745971251L) {
                            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + storedGroup.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + group2.getSections().size());
                }
            }
        }
        long i2 = System.currentTimeMillis() - i;
        if (i2 > 1709745971251L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds a Catalog from storage by splitting the index string under dataKey into names and
     * parsing each name's JSON into a Group2. Every record lands in sections, including records
     * that persistRecords listed from groups. Returns null when the index is absent or empty, and
     * skips a name whose stored JSON is empty.
     */
    private static Catalog loadFromMmkv() {
        long i = System.currentTimeMillis();
        MMKV openStore = MmkvProvider.openStore(mmkvId);
        long i2 = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            final String decodeString = openStore.decodeString(dataKey);
            final String[] array = !TextUtils.isEmpty(decodeString) ? decodeString.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            if (array == null || array.length == 0) {
                // The finally block still runs on this early return, so the load time is logged
                // either way.
                return null;
            }
            catalog = new Catalog();
            final ArrayList<Catalog.Group2> sections = new ArrayList<Catalog.Group2>();
            catalog.setSections(sections);
            for (final String s : array) {
                final String decodeString2 = openStore.decodeString(s);
                if (!TextUtils.isEmpty(decodeString2)) {
                    sections.add(JSON.parseObject(decodeString2, Catalog.Group2.class));
                }
            }
        } catch (Exception ex2) {
            // A read or parse failure is reported rather than thrown. If it happened after the
            // Catalog was created, the records added so far are returned as a partial result.
            ErrorInfo body = new ErrorInfo();
            body.message = ex2.getMessage();
            body.tag = StringDecoder.decode(new byte[]{-39, -66, -124, -46, -71, -91, -47, -66, -100, -47, -69, -104, -42, -69, -96, -44, -108, -81, -47, -95, -108}, new byte[]{});
            ReportBuilder.uploadSerializedBean(body);
        } finally {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - i2));
            long i5 = System.currentTimeMillis() - i;
            if (i5 > 1709745971251L) {
                System.out.println(i5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return catalog;
    }

    /**
     * Returns true only when a non-empty string is stored under cacheKey in MMKV. It does not
     * consult the memory cache or the index under dataKey, and any exception is reported and
     * yields false.
     */
    public static boolean hasStoredData() {
        long i = System.currentTimeMillis();
        String value = null;
        boolean z = false;
        try {
            value = MmkvProvider.openStore(mmkvId).decodeString(cacheKey, null);
            z = !TextUtils.isEmpty(value);
        } catch (Exception ex) {
            ErrorInfo body = new ErrorInfo();
            // value is still null here when decodeString itself threw.
            body.message = value;
            body.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.uploadSerializedBean(body);
        }
        long i3 = System.currentTimeMillis() - i;
        if (i3 > 1709745971251L) {
            System.out.println(i3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Writes one record's JSON under its name without changing the index or the memory cache, so
     * loadFromMmkv picks it up only if persistRecords has listed that name. group2 and its
     * sections must be non-null for the log line.
     */
    public static void saveRecordAsync(final Catalog.Group2 group2) {
        long i = System.currentTimeMillis();
        HandlerUtils.runTask(() -> {
            long i1 = System.currentTimeMillis();
            encodeRecord(MmkvProvider.openStore(mmkvId), group2);
            long i2 = System.currentTimeMillis() - i1;
            if (i2 > 1709745971251L) {
                System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group2.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + group2.getSections().size());
        long i2 = System.currentTimeMillis() - i;
        if (i2 > 1709745971251L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rewrites the name index from groups followed by sections and stamps updateTimeKey with the
     * current time. It does not write the records' JSON, which comes only from encodeRecord, and
     * failures inside the try are logged and swallowed.
     */
    @WorkerThread
    private static void persistRecords(final Catalog catalog) {
        long i = System.currentTimeMillis();
        if (catalog == null) {
            long i1 = System.currentTimeMillis() - i;
            if (i1 > 1709745971251L) {
                System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        final MMKV openStore = MmkvProvider.openStore(mmkvId);
        // Removes whatever is stored under indexKey. The index that loadFromMmkv reads lives under
        // dataKey and is overwritten below.
        openStore.remove(indexKey);
        final StringBuilder sb = new StringBuilder();
        final ArrayList<Catalog.Group2> list = new ArrayList<Catalog.Group2>();
        if (catalog.getGroups() != null) {
            list.addAll(catalog.getGroups());
        }
        if (catalog.getSections() != null) {
            list.addAll(catalog.getSections());
        }
        try {
            // The separator goes only between items. For example, groups [A] and sections [B, C]
            // give A, separator, B, separator, C with none at the end, which matches the split in
            // loadFromMmkv and removeStaleKeys.
            for (int n = 0; n < list.size(); ++n) {
                sb.append(list.get(n).getName());
                if (n != list.size() - 1) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            final String string = sb.toString();
            // The old index must be read before it is overwritten. Otherwise removeStaleKeys would
            // compare the new index with itself and never delete anything.
            final String decodeString = openStore.decodeString(dataKey);
            openStore.encode(dataKey, string);
            openStore.encode(updateTimeKey, System.currentTimeMillis());
            removeStaleKeys(openStore, decodeString, string);
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long i2 = System.currentTimeMillis() - i;
        if (i2 > 1709745971251L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached Catalog instance itself, so callers share it and may change it, as
     * updateRecord does. On a miss it loads from MMKV and caches only a non-null result, so while
     * nothing is stored every call reads MMKV again.
     */
    public static Catalog getRecords() {
        long i = System.currentTimeMillis();
        final Map<String, SoftReference<Object>> memoryCache = RecordStore.memoryCache;
        final String cacheKey = RecordStore.cacheKey;
        final SoftReference<Object> softReference = memoryCache.get(cacheKey);
        Object o = null;
        if (softReference != null) {
            o = softReference.get();
        }
        // The instanceof test also covers a cleared reference, whose get() returns null.
        if (o instanceof Catalog) {
            final Catalog catalog = (Catalog) o;
            long i1 = System.currentTimeMillis() - i;
            if (i1 > 1709745971251L) {
                System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }
        final Catalog loadFromMmkv = loadFromMmkv();
        if (loadFromMmkv != null) {
            memoryCache.put(cacheKey, new SoftReference<>(loadFromMmkv));
        }
        long i2 = System.currentTimeMillis() - i;
        if (i2 > 1709745971251L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadFromMmkv;
    }

    /**
     * Stores group2 as a fastjson string keyed by its name, overwriting any earlier record with
     * that name. This is the only writer of the per-record entries that loadFromMmkv parses.
     */
    @WorkerThread
    private static void encodeRecord(final MMKV mmkv, final Catalog.Group2 group2) {
        long i = System.currentTimeMillis();
        final String jsonString = JSON.toJSONString(group2);
        mmkv.encode(group2.getName(), jsonString);
        long i2 = System.currentTimeMillis() - i;
        if (i2 > 1709745971251L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Drops stored entries (and their cached files) whose names are no longer in the new index.
    private static void removeStaleKeys(final MMKV mmkv, final String oldIndex, final String newIndex) throws Exception {
        long i = System.currentTimeMillis();
        // With no previous index there is nothing to compare, so no entry is removed.
        if (TextUtils.isEmpty(oldIndex)) {
            long i1 = System.currentTimeMillis() - i;
            if (i1 > 1709745971251L) {
                System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        final String[] oldNames = oldIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String[] newNames = newIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old name is checked by a linear scan of the new names, which costs old count times
        // new count comparisons. For example, an old index of A and B with a new index of B and C
        // removes only A's entry and file, since B is still listed and C was never in the old
        // index.
        for (final String name : oldNames) {
            final int length = newNames.length;
            boolean stillListed = false;
            for (int index = 0; index < length; ++index) {
                if (name.equals(newNames[index])) {
                    stillListed = true;
                    break;
                }
            }
            if (!stillListed) {
                mmkv.remove(name);
                final FileCache2 instance = FileCache2.getInstance();
                // FileCache2 locates the file by the same name that served as the MMKV key.
                instance.deleteFile(instance.fileFor(name));
            }
        }
        long i2 = System.currentTimeMillis() - i;
        if (i2 > 1709745971251L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
