// Helper shared by the content SDK stand-ins in stubs/ (no SDK class): the drama catalogue read from assets/drama_catalog.json.
package sdkstub;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DramaCatalog {
    public static final String ASSET = "drama_catalog.json";
    /** How long a placeholder episode plays, in ms. */
    public static final long EPISODE_MS = 3000;

    public static final class Entry {
        public long id;
        public String title;
        public String cover;
        public int total;
        public int free;
        public String type;
        public String desc;
        public String author;
    }

    private static List<Entry> entries;

    private DramaCatalog() {
    }

    /** All dramas of the catalogue, read once through the context's assets. */
    public static synchronized List<Entry> all(Context context) {
        if (entries == null) {
            List<Entry> list = new ArrayList<>();
            try (InputStream in = context.getAssets().open(ASSET)) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Entry e = new Entry();
                    e.id = o.getLong("id");
                    e.title = o.getString("title");
                    e.cover = o.optString("cover");
                    e.total = o.getInt("total");
                    e.free = o.optInt("free");
                    e.type = o.optString("type");
                    e.desc = o.optString("desc");
                    e.author = o.optString("author");
                    list.add(e);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + ASSET, e);
            }
            entries = list;
        }
        return entries;
    }

    /** One page (1-based) of {@code count} dramas; empty past the end. */
    public static List<Entry> page(Context context, int page, int count) {
        List<Entry> all = all(context);
        long from = Math.max(0L, (long) (page - 1) * count);
        long to = Math.min(all.size(), from + Math.max(0, count));
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) to));
    }

    /** The dramas with the given ids, in the order asked; unknown ids are left out. */
    public static List<Entry> byIds(Context context, Collection<Long> ids) {
        List<Entry> found = new ArrayList<>();
        for (Long id : ids) {
            for (Entry e : all(context)) {
                if (id != null && e.id == id) found.add(e);
            }
        }
        return found;
    }
}
