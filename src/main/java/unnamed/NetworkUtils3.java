/*
 * Two static network checks that share no state. One scans the interfaces listed by
 * java.net.NetworkInterface for either of two names. The other asks Android's ConnectivityManager
 * whether the active network is available. Both return false instead of throwing when something is
 * missing or fails, and each return path checks the time spent first.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils3 {
    /**
     * Stops at the first interface whose name exactly matches either name, with case counted. Any
     * Throwable is printed and swallowed. That covers a SocketException from the query, and also a
     * null enumeration, which makes Collections.list throw. The result then stays false unless a
     * match was already found.
     */
    public static boolean hasNamedNetworkInterface() {
        long durationm = System.currentTimeMillis();
        boolean found = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equals(Constant.decode(new byte[]{}, new byte[]{}))
                        || nif.getName().equals(Constant.decode(new byte[]{}, new byte[]{}))) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - durationm;
        if (elapsed > 1709745971828L) {
            System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Returns false at three guards: a null context, no ConnectivityManager service, or no active
     * network. Past those, the active network's isAvailable() decides the result.
     */
    public static boolean isNetworkAvailable(Context context) {
        long durationm = System.currentTimeMillis();
        if(context == null){
            long elapsed = System.currentTimeMillis() - durationm;
            if (elapsed > 1709745971828L) {
                System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSystemService can return null, which is why the next check exists.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Constant.decode(new byte[]{}, new byte[]{}));
        if(connectivityManager == null){
            long elapsed = System.currentTimeMillis() - durationm;
            if (elapsed > 1709745971828L) {
                System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This is null when no default network is active, for example in airplane mode.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo == null) {
            long elapsed = System.currentTimeMillis() - durationm;
            if (elapsed > 1709745971828L) {
                System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The result comes from the active network's isAvailable, which does not by itself
            // confirm that a connection is established.
            boolean available =  netInfo.isAvailable();
            long elapsed = System.currentTimeMillis() - durationm;
            if (elapsed > 1709745971828L) {
                System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
            }
            return available;
        }
    }
}
