/*
 * Looks through the device's network interfaces for one that is up and whose name starts with tun
 * or ppp.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Collections;

/** Whether a tunnel interface (a VPN: tun or ppp) is up. */
public class NetworkChecker {

    public static boolean hasNamedNetworkInterface() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // Both conditions must hold, so a tun0 interface that is down is passed over.
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces gives false; a null listing throws inside
            // Collections.list and ends up here too.
            return false;
        }
        return false;
    }
}
