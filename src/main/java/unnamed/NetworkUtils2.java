/*
 * Reports the device's IPv4 address for the active connection. On mobile data it reads the address
 * from the network interfaces, and on Wi-Fi it reads it from the Wi-Fi connection info. getLocalIp
 * checks the active network type and hands off to getMobileIp, or to intToIp, which turns the
 * packed Wi-Fi address into a string. Both lookups reach system services through the application
 * from AppSystemUtils, and they return null when no case matches.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络工具类
 */
public class NetworkUtils2 {

    /**
     * 获取移动网络 IP
     *
     * @return 当前设备的移动网络 IPv4 地址，如果无法获取则返回 null
     */
    public static String getMobileIp() {
        // 获取当前活动网络信息
        NetworkInfo active = ((ConnectivityManager) AppSystemUtils.getApplication()
                .getSystemService(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}))).getActiveNetworkInfo();

        // 如果网络已连接且类型为移动网络
        if (active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                // 遍历所有网络接口，寻找 IPv4 地址
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                // The first non-loopback IPv4 address found on any interface is returned, in
                // enumeration order; IPv6 addresses are skipped.
                while (interfaces.hasMoreElements()) {
                    Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress addr = addresses.nextElement();
                        if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                            return addr.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // A failure while enumerating interfaces is printed, and the method then falls
                // through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将 int 类型的 IP 地址按字节拼接为字符串
     *
     * @param ip int 类型的 IP 地址
     * @return 字符串格式的 IP 地址
     */
    public static String intToIp(int ip) {
        // 依次取低到高的每个字节（0~255）拼接
        return (ip & 0xFF)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ip >> 8) & 0xFF)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ip >> 16) & 0xFF)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (ip >> 24 & 0xFF);
    }

    /**
     * 获取本机 IP
     *
     * @return 当前设备的 IP 地址（移动网络或 Wi-Fi 下获取），否则返回 null
     */
    public static String getLocalIp() {
        ConnectivityManager manager = (ConnectivityManager) AppSystemUtils.getApplication()
                .getSystemService(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        // With no active network, or one that is not connected, the method returns null without
        // querying anything else.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // Active types other than mobile and Wi-Fi fall through to the final null.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 当前为移动网络，返回移动网络 IP
                return getMobileIp();
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // 当前为 Wi-Fi，获取 Wi-Fi IP 并转换为字符串
                WifiManager wifiManager = (WifiManager) AppSystemUtils.getApplication()
                        .getSystemService(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo packs the first octet into the lowest byte, so intToIp reads the bytes
                // from low to high; for example, 0x0101A8C0 gives 192, 168, 1, 1, joined by the
                // separator string. Masking after each shift drops the sign bits that the
                // arithmetic shift brings in.
                int ip = wifiInfo.getIpAddress();
                return intToIp(ip);
            }
        }

        return null;
    }
}
