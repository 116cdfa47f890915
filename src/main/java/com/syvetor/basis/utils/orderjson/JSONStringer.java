/*
 * Streams JSON text into the public out buffer in exactly the order calls arrive, so keys appear
 * as written rather than in hash order. A stack of Scope values mirrors the open arrays and
 * objects. open and close push and pop it. key and beforeValue rewrite its top to decide whether a
 * comma, a colon or nothing comes before the next token. newline indents by the stack depth when
 * an indent was given. org.json containers, collections and maps are walked recursively through
 * value. Misuse, such as a key outside an object or a second root, raises JSONException.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.JsonArray;

/**
 * 按写入顺序输出 JSON 文本
 */
public class JSONStringer {

    /**
     * 正在写入的结构
     */
    public enum Scope {
        /**
         * EMPTY_ARRAY and EMPTY_OBJECT mark containers with nothing written yet, so their first
         * element gets no leading comma; the NONEMPTY states make later elements add one.
         */
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        /**
         * A key has been written and its value is due; beforeValue writes the colon and turns this
         * back into NONEMPTY_OBJECT.
         */
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        /**
         * beforeValue accepts a NULL top as it is and writes no separator before the value.
         */
        NULL
    }

    /**
     * Holds the text built so far; toString returns it, or null while nothing has been written.
     */
    public final StringBuilder out = new StringBuilder();

    /**
     * The last element is the innermost open container.
     */
    private final List<Scope> stack = new ArrayList<>();

    /**
     * Null means compact output. Otherwise this is the string of spaces written once per nesting
     * level after each line break.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    /**
     * indentSpaces 2 gives an indent of two spaces. 0 gives an empty indent, which still adds line
     * breaks and ": " but no leading spaces.
     */
    public JSONStringer(int indentSpaces) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            builder.append(' ');
        }
        indent = builder.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // A non-empty buffer with an empty stack means one root is already complete, so a second
        // root is refused.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        // beforeValue runs before the push, so the enclosing container, not the new one, decides
        // the separator.
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        // The closing call must match the container on top; endArray while an object is open, for
        // example, throws.
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // Only a container that received elements gets a line break before its bracket. Because
        // the scope is already popped, the bracket sits one level left of the contents, and an
        // empty container closes as [] or {}.
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // The comma separates this key from the previous pair. Only an object scope may take a
        // key, so a second key in a row, which finds DANGLING_KEY, falls into the error branch.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        // Marks that a value must come next; beforeValue, called from value, then writes the
        // colon.
        replaceTop(Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        // Every value needs an enclosing array or object, so a bare top-level scalar or container
        // passed here throws; open the root with array() or object() first.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // JsonArray is handed this stringer and writes itself; nothing else is written here for
        // it.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        // org.json arrays and Java collections become nested arrays element by element, and each
        // element goes through value again, so nested containers recurse.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            array();
            for (int i = 0; i < array.length(); i++) {
                value(array.opt(i));
            }
            return endArray();
        }
        if (value instanceof Collection) {
            array();
            for (Object item : (Collection<?>) value) {
                value(item);
            }
            return endArray();
        }
        // Keys follow the order names() gives. names() returns null for an object with no keys,
        // which still yields {}.
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            object();
            JSONArray names = object.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String name = names.optString(i);
                    key(name).value(object.opt(name));
                }
            }
            return endObject();
        }
        // Entries follow the map's own iteration order, so a LinkedHashMap keeps insertion order.
        // Keys become text through String.valueOf, so a null key is written as "null".
        if (value instanceof Map) {
            object();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                key(String.valueOf(entry.getKey())).value(entry.getValue());
            }
            return endObject();
        }
        beforeValue();
        // Java null and JSONObject.NULL both print as the literal null, and Booleans print as true
        // or false. Numbers go through JSONObject.numberToString, and any other object is written
        // as its quoted, escaped toString.
        if (value == null || value == JSONObject.NULL || value instanceof Boolean) {
            out.append(value == null ? "null" : value);
        } else if (value instanceof Number) {
            out.append(JSONObject.numberToString((Number) value));
        } else {
            string(value.toString());
        }
        return this;
    }

    /**
     * The primitive overloads box the value and reuse value(Object), so 3L and 3.0 take the Number
     * branch.
     */
    public JSONStringer value(boolean value) throws JSONException {
        return value((Object) value);
    }

    public JSONStringer value(double value) throws JSONException {
        return value((Object) value);
    }

    public JSONStringer value(long value) throws JSONException {
        return value((Object) value);
    }

    /**
     * Any structural call on an empty stack, such as endObject before object, throws here.
     */
    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    /**
     * Picks what precedes a value from the current container. The first array element gets only a
     * line break and flips the scope to NONEMPTY_ARRAY. Later elements get a comma first. A value
     * after a key gets a colon, followed by a space when indenting, and completes the pair. With
     * an empty stack nothing is written, which lets the root open. Other scopes, such as an object
     * that expects a key, throw.
     */
    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    /**
     * With a two-space indent, object(), key("a"), value(1) and endObject() produce {, then a line
     * break and two spaces before "a": 1, then a line break with no spaces before }. The stack
     * depth is 1 at the key and 0 at the close.
     */
    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        // The depth is the current stack size, so an element inside two open containers gets two
        // indents.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    @Override
    public String toString() {
        // Returns null, not an empty string, while nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
