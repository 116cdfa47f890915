/*
 * Passes the encoded text to TextCodec.decode and returns that result unchanged, after the same
 * elapsed-time check used elsewhere.
 */
package unnamed;

public class TextDecoder {

    public static String decodeText(String encodedText) {
        long startTimea = System.currentTimeMillis();
        String string = TextCodec.decode(encodedText);
        long endTimea = System.currentTimeMillis();
        long duration = endTimea - startTimea;
        if (duration > 1709745971603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;

    }
}
