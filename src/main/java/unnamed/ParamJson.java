package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON parameters of a request, with typed puts for numbers and nested parameters. */
public class ParamJson extends JSONObject {

    public ParamJson putInt(String key, int value) throws JSONException {
        put(key, value);
        return this;
    }

    public ParamJson putChild(String key, ParamJson child) throws JSONException {
        put(key, child);
        return this;
    }
}
