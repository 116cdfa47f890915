/*
 * Maps a null string to the empty string and returns every other value unchanged.
 */
package unnamed;

public class NullSafeStrings {
  public static String nullToEmpty(String s) {
    long j = System.currentTimeMillis();
    // Same reference returned when non-null.
    String res = s == null ? "" : s;
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971824L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
    return res;
  }
}
