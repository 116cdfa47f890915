package unnamed;

/** Warning log of the CSJ native ad, written through AppLogger2. */
public class DnsClient2 {

    public static void warn(String tag, String message) {
        AppLogger2.warn(tag, message);
    }
}
