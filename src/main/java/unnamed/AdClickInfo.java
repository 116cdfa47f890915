/*
 * Holds one recorded ad click: the advertised app's package name, the click time in epoch
 * milliseconds, and a free-form tag. Plain setters and getters fill and read these fields, and
 * isExpired compares the stored click time against the current clock. Gson maps the two annotated
 * fields to fixed JSON keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {

    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;
    private String tag;

    public void setAdAppPackageName(String str) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = str;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long value = this.clickTime;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setClickTime(long time) {
        long start = System.currentTimeMillis();
        this.clickTime = time;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, a click stored at time T reports not expired at T + 259,199,999 ms and expired
     * from T + 259,200,000 ms on, because the test is >=. If clickTime was never set, it stays 0,
     * so the check is measured from the epoch and returns true.
     */
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // expired once 72 hours have passed since the click
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String str = this.tag;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdAppPackageName() {
        long start = System.currentTimeMillis();
        String str = this.adAppPackageName;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTag(String str) {
        long start = System.currentTimeMillis();
        this.tag = str;
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Builds a brace-style text form with the package name quoted between a decoded prefix and
        // a closing quote, followed by a decoded separator, clickTime and a closing brace; tag is
        // left out.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.adAppPackageName).append("'");
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = sb.append(decode).append(this.clickTime).append("}").toString();
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971188L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
