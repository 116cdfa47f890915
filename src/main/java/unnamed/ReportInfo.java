/*
 * Collects a title, content and author from a string map by matching three fixed keys, and prints
 * them on one line.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ReportInfo {
    private String title;
    private String content;
    private String author;

    public ReportInfo(Map<String, String> map) {
        // A null map leaves all three fields null.
        if (map == null) {
            return;
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Keys other than the three are ignored, and a missing key leaves its field null.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                title = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                content = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                author = entry.getValue();
            }
        }
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + title +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + author +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + content +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
