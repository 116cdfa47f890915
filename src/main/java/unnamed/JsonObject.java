package unnamed;

import org.json.JSONObject;

/** The JSON object of JsonArray's values. */
public class JsonObject extends JSONObject {
}
