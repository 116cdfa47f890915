/*
 * Holds one URL string, fixed at construction because the field is final, and returns it unchanged
 * from getUrl.
 */
package unnamed;

public class UrlHolder implements ContentActions {
    private final String url;

    public UrlHolder(String str) {
        this.url = str;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.url;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
