package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class JsonArray {
    private final List<Object> values;

    public JsonArray() {
        this.values = new ArrayList<Object>();
    }

    @RequiresApi(api=19)
    public JsonArray(Collection copyFrom) {
        this();
        JsonArray jsonArray = this;
        if (copyFrom == null) {
            return;
        }
        Iterator iterator = copyFrom.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            jsonArray.add(JsonObject.wrap(item));
        }
    }

    public JsonArray(JSONTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JSONArray) {
            this.values = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray)object).length(); ++i) {
                this.values.add(((JSONArray)object).opt(i));
            }
            return;
        }
        throw JsonConverter.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    @RequiresApi(api=19)
    public JsonArray(Object array) throws JSONException {
        if (array.getClass().isArray()) {
            int length = Array.getLength(array);
            this.values = new ArrayList(length);
            int i = 0;
            while (i < length) {
                this.add(JsonObject.wrap(Array.get(array, i)));
                ++i;
            }
            return;
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
    }

    public JsonArray add(Object value) {
        this.values.add(value);
        return this;
    }

    public JsonArray addBoolean(boolean value) {
        this.values.add(value);
        return this;
    }

    public JsonArray addDouble(double value) throws JSONException {
        this.values.add(JsonConverter.checkDouble(value));
        return this;
    }

    public JsonArray addInt(int value) {
        this.values.add(value);
        return this;
    }

    public JsonArray addLong(long value) {
        this.values.add(value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray)o).values.equals(this.values);
    }

    public Object get(int index) throws JSONException {
        try {
            Object value = this.values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(int index) throws JSONException {
        Object object = this.get(index);
        Boolean result = JsonConverter.asBoolean(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getDouble(int index) throws JSONException {
        Object object = this.get(index);
        Double result = JsonConverter.asDouble(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getInt(int index) throws JSONException {
        Object object = this.get(index);
        Integer result = JsonConverter.asInteger(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray getJSONArray(int index) throws JSONException {
        Object object = this.get(index);
        if (object instanceof JsonArray) {
            return (JsonArray)object;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonObject getJSONObject(int index) throws JSONException {
        Object object = this.get(index);
        if (object instanceof JsonObject) {
            return (JsonObject)object;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLong(int index) throws JSONException {
        Object object = this.get(index);
        Long result = JsonConverter.asLong(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getString(int index) throws JSONException {
        Object object = this.get(index);
        String result = JsonConverter.asString(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        int size = this.values.size();
        int i = 0;
        while (i < size) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(this.values.get(i));
            ++i;
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    public int length() {
        return this.values.size();
    }

    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number)value).doubleValue());
        }
        // pad with nulls up to the target index
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return this.put(index, value);
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return this.put(index, value);
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return this.put(index, value);
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return this.put(index, value);
    }

    public Object remove(int index) {
        if (index >= 0 && index < this.values.size()) {
            return this.values.remove(index);
        }
        return null;
    }

    public boolean isNull(int index) {
        Object value = this.opt(index);
        return value == null || value == JsonObject.NULL;
    }

    public Object opt(int index) {
        if (index < 0 || index >= this.values.size()) {
            return null;
        }
        return this.values.get(index);
    }

    public boolean optBoolean(int index) {
        return this.optBoolean(index, false);
    }

    public boolean optBoolean(int index, boolean fallback) {
        Object object = this.opt(index);
        Boolean result = JsonConverter.asBoolean(object);
        if (result != null) {
            return result;
        }
        return fallback;
    }

    public double optDouble(int index) {
        return this.optDouble(index, Double.NaN);
    }

    public double optDouble(int index, double fallback) {
        Object object = this.opt(index);
        Double result = JsonConverter.asDouble(object);
        if (result != null) {
            return result;
        }
        return fallback;
    }

    public int optInt(int index) {
        return this.optInt(index, 0);
    }

    public int optInt(int index, int fallback) {
        Object object = this.opt(index);
        Integer result = JsonConverter.asInteger(object);
        if (result != null) {
            return result;
        }
        return fallback;
    }

    public JsonArray optJSONArray(int index) {
        Object object = this.opt(index);
        return object instanceof JsonArray ? (JsonArray)object : null;
    }

    public JsonObject optJSONObject(int index) {
        Object object = this.opt(index);
        return object instanceof JsonObject ? (JsonObject)object : null;
    }

    public long optLong(int index) {
        return this.optLong(index, 0L);
    }

    public long optLong(int index, long fallback) {
        Object object = this.opt(index);
        Long result = JsonConverter.asLong(object);
        if (result != null) {
            return result;
        }
        return fallback;
    }

    public String optString(int index) {
        return this.optString(index, "");
    }

    public String optString(int index, String fallback) {
        Object object = this.opt(index);
        String result = JsonConverter.asString(object);
        if (result != null) {
            return result;
        }
        return fallback;
    }

    public void putValue(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number)value).doubleValue());
        }
        this.add(value);
    }

    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        this.writeTo(stringer);
        return stringer.toString();
    }

    public JsonObject toJSONObject(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.length(), this.values.size());
        if (length == 0) {
            return null;
        }
        int i = 0;
        while (i < length) {
            result.put(JsonConverter.asString(names.opt(i)), this.opt(i));
            ++i;
        }
        return result;
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            this.writeTo(stringer);
            return stringer.toString();
        }
        catch (JSONException e) {
            return null;
        }
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        Iterator iterator = this.values.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            stringer.value(value);
        }
        stringer.endArray();
    }
}
