/*
 * Reads a declared field's value by reflection, forcing access so private fields can be read, and
 * returns null when clazz is null or the lookup or read throws.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReader {
    public static Object getFieldValue(Object object, Class<?> clazz, String fieldName) {
        final long enter = System.currentTimeMillis();
        try {
        if (clazz == null) return null;
        try {
            // Only fields declared on clazz itself are found, not inherited ones; for a static
            // field object may be null.
            final Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Throwable e) {
        }
        return null;
        } finally {
            final long exit = System.currentTimeMillis();
            final long cost = exit - enter;
            if (cost > 1709745971030L) {
                System.out.println(cost + Base64Decoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
