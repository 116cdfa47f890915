/*
 * Static helpers that read device, SIM, screen, network and app-package facts from Android system
 * services, with each method querying the context it is given on every call. Two results are kept
 * in static state: the channel, which only the first non-empty setChannel value fills, and the
 * large-screen flag, which is computed on the first isLargeScreen call and reused after that.
 * getMacAddress depends on getLocalIpAddress to choose the network interface. Failure handling
 * differs per method: some swallow errors and return a default, while others let exceptions reach
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
  /**
   * Evaluated once when the class loads, by comparing the running SDK level with the KitKat
   * constant.
   */
  public static final boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  /**
   用户本机电话号码，存在报错可能
   */
  public static String getPhoneNumber(Context context)
  {
    // The empty string is returned only when context is null; there is no try block, so errors
    // from the telephony service propagate and getLine1Number may itself yield null.
    String number = "";
    if (context != null)
    {
      TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      number = mTelephonyManager.getLine1Number();
    }
    return number;
  }
  
  private static String channel;

  /** 由系统语言与SIM卡国家码（取不到时用系统国家）组成的区域码 */
  public static String getCountryCode(Context context)
  {
    Locale locale = Locale.getDefault();
    String countrycode = null;
    try
    {
      // Any Throwable from this block, including a missing service or permission, is swallowed so
      // the locale fallback below still runs.
      if (context != null)
      {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tel != null)
        {
          countrycode = tel.getSimCountryIso();
          if ((countrycode != null) && (!countrycode.equals("")))
          {
            countrycode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { locale.getLanguage().toLowerCase(), countrycode.toLowerCase() });

          }

        }
      }

    }
    catch (Throwable e)
    {
    }
    // Reached when there is no SIM country or the lookup failed, so the system locale's language
    // and country are used instead.
    if ((countrycode == null) || (countrycode.equals("")))
    {
      countrycode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase() });

    }

    return countrycode == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : countrycode;
  }
  

  public static int getScreenWidth(Context activity)
  {
    // Reads the resources' display metrics, so a null context throws NullPointerException.
    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }
  
  /**
   获取手机运营方
   */
  

  public static String getSimOperator2(Context context) {
    // This default stays in place when context is null or the telephony call throws.
    String results = StringDecoder.decode(new byte[]{}, new byte[]{});
    try {
      if (context != null) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        results = tel.getSimOperator();
      }
    } catch (Throwable e) {
    }
    return results;
  }
  
  
  public static boolean isLargeScreen(Context c)
  {
    // Once checked, the cached value is returned and the context passed in later is ignored.
    if (largeScreenChecked) {
      return largeScreenCached;
    }
    largeScreenChecked = true;
    
    boolean isLargeScreen = computeLargeScreen(c);
    largeScreenCached = isLargeScreen;
    return isLargeScreen;
  }
  
  private static boolean largeScreenChecked;
  private static boolean largeScreenCached;
  private static boolean computeLargeScreen(Context c) {
    // The low four bits are the screen-size class; 3 and 4 are the large and xlarge sizes, so a
    // normal screen (2) gives false.
    return (c.getResources().getConfiguration().screenLayout & 0xF) >= 3;
  }
  
  public static String getAppVersionName(Context context)
  {
    String versionName = "";
    try
    {
      PackageManager pm = context.getPackageManager();
      // Flags 0 request only basic package info; a lookup failure is caught and leaves the empty
      // string.
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionName = pi.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionName;
  }
  

  /** 获得屏幕的宽和高 */
  public static String getScreenSize(Context context)
  {
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    Display display = wm.getDefaultDisplay();
    // Fills dm from the default display of the window service, so the width and height follow the
    // display rather than the app's resources.
    display.getMetrics(dm);
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
  }

  public static boolean isNetworkConnected(Context context)
  {
    boolean bret = false;
    try
    {
      if (context != null)
      {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (manager != null)
        {
          NetworkInfo info = manager.getActiveNetworkInfo();
          bret = (info != null) && (info.isConnected());
        }
      }
    } catch (NoSuchFieldError e) {
      e.printStackTrace();
    }

    return bret;
  }

  public static String getAndroidId(Context context)
  {
    String androidId = null;

    if (context != null)
    {
      androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    return androidId;
  }

  public static String getChannel(Context context)
  {
    // Returns "" both before setChannel has run and when it was given an empty value; the context
    // argument is not used.
    if (TextUtils.isEmpty(channel)) {
      return "";
    }
    return channel;
  }

  public static String getMacAddress()
  {
    try
    {
      // The interface is found through the address chosen by getLocalIpAddress; a null address,
      // interface or hardware address throws and is caught, so the method returns null.
      NetworkInterface nic = NetworkInterface.getByInetAddress(getLocalIpAddress());
      byte[] macAddres = nic.getHardwareAddress();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < macAddres.length; i++) {
        if (i != 0) {
          sb.append(':');
        }
        // Masking with 0xFF removes sign extension, so byte -6 becomes "fa"; a single digit such
        // as "a" is prefixed with 0 to give "0a", and the result is upper-cased, for example
        // "0A:FA".
        String s = Integer.toHexString(macAddres[i] & 0xFF);
        sb.append(s.length() == 1 ? 0 + s : s);
      }

      return sb.toString().toUpperCase();
    } catch (Exception e) {
    }
    return null;
  }

  public static boolean isWifiConnected(Context context)
  {
    boolean bRet = false;
    if (context != null)
    {
      try {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (manager != null)
        {
          NetworkInfo info = manager.getActiveNetworkInfo();
          // Type 1 is the Wi-Fi connection type.
          if ((info != null) && (info.isConnected()) && (info.getType() == 1))
          {
            bRet = true;
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return bRet;
  }

  public static int getAppVersionCode(Context context)
  {
    // Stays 0 when the package lookup fails.
    int code = 0;
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      code = pi.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return code;
  }

  /** 返回第一个非回环、且主机地址不含特定字符的本机地址 */
  public static InetAddress getLocalIpAddress()
  {
    InetAddress selectedInetAddress = null;
    try {
      Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
      selectedInetAddress = null;
      while (en.hasMoreElements()) {
        Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
        while (enumIpAddr.hasMoreElements()) {
          // The inner loop breaks on the first non-loopback address whose host string lacks the
          // decoded substring; otherwise the variable is reset to null, so the check after the
          // loop passes only on a match.
          selectedInetAddress = enumIpAddr.nextElement();
          if ((!selectedInetAddress.isLoopbackAddress()) && (selectedInetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1)) {
            break;
          }
          selectedInetAddress = null;
        }
        if (selectedInetAddress != null) {
          return selectedInetAddress;
        }
      }
    }
    catch (SocketException e)
    {
      e.printStackTrace();
    }

    return selectedInetAddress;
  }

  public static String getNetworkType(Context context) {
    String strNetworkType = "";
    try {
      NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();

      // No active network gives "", and any exception also leaves "".
      if (networkInfo == null)
        return "";
      if (networkInfo.getType() == 1)
        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
      else if (networkInfo.getType() == 0)
        switch (networkInfo.getSubtype())
        {
        // Telephony subtypes are grouped: the GPRS, EDGE, CDMA, 1xRTT and iDEN codes share one
        // label, and the UMTS, EVDO, HSPA-family and eHRPD codes share another.
        case 1:
        case 2:
        case 4:
        case 7:
        case 11:
          strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
          break;
        case 3:
        case 5:
        case 6:
        case 8:
        case 9:
        case 10:
        case 12:
        case 14:
        case 15:
          strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
          break;
        // Subtype 13 is LTE.
        case 13:
          strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
          break;
        default:
          strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
          break;
        } else
        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return strNetworkType;
  }
  
  /**
   获取SIM卡国家码，取不到时用系统国家
   */
  

  public static String getCountry2(Context context)
  {
    String simCountry = null;
    try
    {
      // A null context throws here, and the error is swallowed so the locale country is used.
      TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

      if (tm != null)
      {
        simCountry = tm.getSimCountryIso();
      }
    }
    catch (Throwable localThrowable) {
    }
    if ((simCountry == null) || (simCountry.equals("")))
    {
      simCountry = Locale.getDefault().getCountry().toLowerCase();

    }

    return simCountry;
  }

  
  /**
   获取手机的deviceId
   */
  

  


  public static String getDeviceId2(Context context)
  {
    // No exception is caught here, so a missing service or permission fails the caller.
    TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    return tm.getDeviceId();
  }

  
  public static void setChannel(String channel_id)
  {
    // Only the first non-empty value is kept, and later calls are ignored.
    if (TextUtils.isEmpty(channel))
      channel = channel_id;
  }
}
