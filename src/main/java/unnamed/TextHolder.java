/*
 * Wraps a single string fixed at construction and exposes it through two getters that return the
 * same field, plus a toString that embeds it.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {
    /**
     * Final and never reassigned, so the holder is immutable; null is accepted and stored as is.
     */
    private final String text;
    public TextHolder(String text) { this.text = text; }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971800L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
        }

    /**
     * Identical to getText; the two can be used interchangeably.
     */
    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971800L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
        }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Object.toString supplies the class name and hash code, appended after the text, so two
        // holders with equal text still print differently; a null text prints as null.
        String base = super.toString();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + text + StringDecoder.decode(new byte[]{}, new byte[]{}) + base;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971800L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
