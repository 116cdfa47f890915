/*
 * Maps the current network type reported by NetworkUtils.getNetworkType() to a display name built
 * by StringDecoder, with one branch per network-type constant.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {


    public static String getNetworkTypeName(Context context) {
        long elapesd=System.currentTimeMillis();
        // name starts unassigned, and each case, including default, assigns it. That satisfies
        // Java's definite-assignment check before the return.
        String name;
        // Covers ethernet, wifi, 4G, 3G, 2G, unknown and no-network explicitly. default catches
        // any other constant, so a name is always produced.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_WIFI:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_4G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_3G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_2G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_UNKNOWN:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_NO:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        elapesd=System.currentTimeMillis()-elapesd;
        if (elapesd>1709745971405L) {
            System.out.println(elapesd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
