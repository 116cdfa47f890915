/*
 * Converts loosely typed JSON values into the Java type a caller asks for, and builds the
 * exceptions reported when a conversion fails. Each as* method accepts its exact type, any Number
 * or a String, and returns null instead of throwing when nothing fits, so the caller picks a
 * fallback or throws typeMismatch or typeError itself; checkDouble refuses numbers that JSON text
 * cannot hold.
 */
package unnamed;

import org.json.JSONException;

/** The value conversions and errors of JsonArray, by the rules of org.json. */
public class JsonConverter {

    /**
     * NaN and both infinities have no JSON number form, so they throw; any finite value, including
     * -0.0, comes back unchanged.
     */
    public static double checkDouble(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException("Forbidden numeric value: " + d);
        }
        return d;
    }

    /**
     * Only the words true and false convert, in any letter case, so "TRUE" gives true while "yes",
     * "1" or the Number 1 give null.
     */
    public static Boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return null;
    }

    /**
     * Strings go through Double.valueOf, so "1e3" gives 1000.0; text that does not parse falls
     * through to null.
     */
    public static Double asDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Both the Number and the String paths truncate toward zero: 3.9 and "3.9" give 3, "-2.7"
     * gives -2, and a string beyond the int range clamps to its nearest bound.
     */
    public static Integer asInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Strings parse through a double first, so digits beyond its precision are lost:
     * "9007199254740993" comes back as 9007199254740992, and "1e20" clamps to Long.MAX_VALUE.
     */
    public static Long asLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Any non-null value becomes its String.valueOf text, so 12 gives "12"; only null maps to
     * null.
     */
    public static String asString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw typeMismatch(...);
     * a null value gets the shorter message.
     */
    public static JSONException typeMismatch(Object actual, String requiredType) {
        return actual == null ? new JSONException("Value is null.")
                : new JSONException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }

    /**
     * Like typeMismatch, but the message also names the array index of the value.
     */
    public static JSONException typeError(int index, Object actual, String requiredType) {
        return actual == null ? new JSONException("Value at " + index + " is null.")
                : new JSONException("Value " + actual + " at " + index + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}
