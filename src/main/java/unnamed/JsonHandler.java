package unnamed;

import org.json.JSONObject;

/** Decides whether an event or response (by its name or url and JSON) is caught by the filter. */
public interface JsonHandler {
    boolean accept(String name, JSONObject json);
}
