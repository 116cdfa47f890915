package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Counts kept about the current ad request, by key (e.g. how many loaders took part). */
public class RequestType {
    public static final String LOADER_COUNT = "loader_count";
    private static final RequestType INSTANCE = new RequestType();
    private final ConcurrentHashMap<String, Integer> values = new ConcurrentHashMap<>();

    public static RequestType getInstance() {
        return INSTANCE;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }
}
