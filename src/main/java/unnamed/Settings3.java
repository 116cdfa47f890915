/*
 * Plain holder of public fields. isEnabled resolves the nullable enabled flag, and ResultCode
 * groups integer status constants.
 */
package unnamed;

import java.util.List;

public class Settings3 {

    public Boolean enabled;

    public String name;

    public ExtraInfo settings;

    public String title;

    public boolean debug;

    public List<String> tags;

    public int count;

    public boolean isOpen = true;

    public int pageSize;
    /**
     * Starts at 1, while pageSize starts at 0.
     */
    public int pageIndex = 1;

    public long lastUpdated;
    public boolean cancelled;
    public int statusCode;
    public boolean syncEnabled;

    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        // For example, with enabled null and isOpen left at true the result is true. With enabled
        // set to false the result is false, whatever isOpen holds.
        boolean result = enabled != null ? enabled : isOpen;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709745971330L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public interface ResultCode {

        int SUCCESS = 200;

        int NETWORK_ERROR = -2;

        int SERVER_ERROR = 500;

        int ERROR = -1;
    }
}
