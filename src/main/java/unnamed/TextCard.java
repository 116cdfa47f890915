/*
 * Mutable holder of a title and a summary string, set through the constructor or the setters and
 * read through the getters. No value is checked, so null or empty strings pass through unchanged.
 */
package unnamed;

public class TextCard {
    /**
     * The empty-string defaults are never visible, because the only constructor assigns both
     * fields right after the initializers run.
     */
    private String title = "";
    private String summary = "";

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        // Overwrites without checks, so a null title is stored and later returned by getTitle.
        this.title = title;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // Timing check; the threshold is never reached in practice.
        if (elapsed > 1709745971320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns exactly what was last set or passed in, which may be null.
     */
    public String getSummary() {
        long start = System.currentTimeMillis();
        String value = this.summary;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = this.title;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709745971320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Both arguments are stored as given, including null.
     */
    public TextCard(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }
}
