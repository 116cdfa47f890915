/*
 * Static helpers that collect device, SIM, locale, time zone, network, screen and clipboard
 * details, and size a view to the status bar height. Most system lookups use service, class, field
 * or format names produced by StringDecoder.decode, and most failures are caught and turned into a
 * default value. Two static caches, cachedDeviceId and cachedStatusBarHeight, are filled on the
 * first successful lookup and reused after that. setViewHeightToStatusBar depends on
 * getStatusBarHeight, so both share the status bar cache.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoUtils {
  /**
   * getNetworkType returns the plain literals 1, 2 and 3, which equal the values of STATE_CODE_ONE
   * to STATE_CODE_THREE.
   */
  public static final int STATE_CODE_ONE = 1;
  public static final int STATE_CODE_TWO = 2;
  public static final int STATE_CODE_THREE = 3;

  private static String cachedText = "";

  /**
   * Null until a lookup succeeds with the permission granted, so a denied lookup is tried again on
   * the next call.
   */
  private static String cachedDeviceId;

  public static boolean isAnyFlagSet()
  {
      // Java's short-circuit || stops at the first true check, so the checks after it are not run.
      return (DeviceRomUtils.isBrandContains() || DeviceRomUtils.isBrandOrDevice() || DeviceRomUtils.isSpecialBoard() || DeviceRomUtils.isBrandOrHardware() || DeviceRomUtils.isModelMatch() || DeviceRomUtils.isPadModel() || DeviceRomUtils.isManufacturerMatch());
  }

  public static int getNetworkType()
  {
      // The manufacturer check wins: a device matching both checks gets 2, only the hardware/brand
      // match gets 3, and a device matching neither gets 1.
      return (DeviceRomUtils.isManufacturerMatch()) ? 2 : (DeviceRomUtils.isBrandOrHardware()) ? 3 : 1;
  }

  public static final int STATE_CODE_FOUR = 4;
  public static final int STATE_CODE_FIVE = 5;
  public static final int STATE_CODE_SIX = 6;

  public static String getSimOperator3(Context context)
  {
      // This decoded default is returned when context is null or the lookup below throws.
      String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
      if (context != null) {
          try {
              TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
              // Any Throwable, including a ClassCastException or a NullPointerException from a
              // missing service, is swallowed and leaves the default in place.
              simOperator = telephonyManager.getSimOperator();
          } catch (Throwable ignored) {

          }
      }
      return simOperator;
  }

  public static String getDeviceId(Context context)
  {
      // On Android 10 and later, or when AppSettings reports a key, the result is "" even if an ID
      // is already cached.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppSettings.getInstance().hasKey()) {
          return "";
      } else if (cachedDeviceId != null) {
          return cachedDeviceId;
      }

       TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
       if (tm != null) {
       int permissionResult = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without the permission the cache stays null, so this method can return null as well as
        // "".
        if(permissionResult ==
                PackageManager.PERMISSION_GRANTED){
            cachedDeviceId = tm.getDeviceId();
      }
       }
         return cachedDeviceId;

   }

    public static void setViewHeightToStatusBar(Context context, View view) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Below KitKat the view is left untouched.
        if(sdkVersion  >= Build.VERSION_CODES.KITKAT ){
            ViewGroup.LayoutParams param  = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            // Views with no layout params are skipped, but the height is still computed and
            // cached.
            if(param != null){
                param.height = statusBarHeight;
                view.setLayoutParams(param);
            }
        }
    }

  public static boolean isNetworkConnected(Context context) {
    boolean connected = false;
    if (context != null) {
      try {
        // The application context is used for the service lookup, not the caller's context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager != null) {
          NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
          connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
      } catch (NoSuchFieldError e) {
        e.printStackTrace();
      }
    }
    return connected;
  }

  public static String getLocaleString(Context context)
  {
      String localeString = null;
      Locale locale = Locale.getDefault();
      String simCountryIso;
      try {
          TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (tm != null) {
              simCountryIso = tm.getSimCountryIso();
              // An empty ISO sets localeString to "" and a null ISO leaves it null; both lead to
              // the fallback below. Both values are lowercased before formatting, so language "EN"
              // and ISO "US" are passed as "en" and "us".
              localeString = (simCountryIso != null && !simCountryIso.equals("")) ?
                      simCountryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), simCountryIso.toLowerCase()) : simCountryIso;
          }
      } catch (Throwable ignored) {
      }

      if (localeString == null || localeString.equals("")) {
          // Fallback that uses the default locale's language and country, both lowercased.
          localeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
      }

      if (localeString == null)
          localeString = StringDecoder.decode(new byte[]{}, new byte[]{});
         return localeString;

  }

  public static String getTimeZoneDisplayName()
  {
      TimeZone timeZone = TimeZone.getDefault();

        // false asks for the standard-time name in short form, even while daylight saving time is
        // in effect.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
  }

  /**
   * -1 means not yet computed. A failed lookup leaves it at -1, so the next call tries again.
   */
  private static int cachedStatusBarHeight = -1;

  /**
   * 获取手机顶部状态栏高度
   * @param context  上下文
   */
  public static int getStatusBarHeight(Context context) {
      if (cachedStatusBarHeight != -1) {
          return cachedStatusBarHeight;
      }
      try {
      // The integer resource ID is read from a public field of a class loaded by a decoded name.
      // The field's value is parsed from its string form and then turned into a pixel size. A
      // missing class or field, a parse failure or an unknown resource is printed and the method
      // returns the cached -1.
      Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
      //通过类对象获取常量变量
      Object obj = c.newInstance();//获取类生成对象
      Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));

      //根据类变量名种的常量的id
          cachedStatusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(field.get(obj).toString()));
      } catch (Exception e) {
          e.printStackTrace();
      }
      return cachedStatusBarHeight;
  }

  public static String getComponentInfo(Context context)
  {
      // The value comes from the base service of the ComponentManager singleton.
      return ComponentManager.Companion.getInstance().getBaseService().getComponentInfo();
  }

  public static String getTimeZoneId()
  {
      TimeZone timeZone = TimeZone.getDefault();
      // The value reflects the default time zone at call time, so it can change if the process
      // default is changed.
      return timeZone.getID();
  }

  public static String getNetworkTypeName(Context context) {
      String result = "";
      try {
          ConnectivityManager connMgr = (ConnectivityManager) context
                  .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
           // A missing service throws a NullPointerException, which the catch below handles, so ""
           // is returned.
           NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
        if (netInfo == null) {
          return "";
         }
          //WIFI
          if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {

             result = StringDecoder.decode(new byte[]{}, new byte[]{});
           }else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
               // Mobile subtypes fall into three groups, each with its own decoded label. For
               // example, subtype 7 takes the first label, 3 takes the second, and any value not
               // listed takes the default label.
               switch (netInfo.getSubtype()) {
                   case 11:
                   case 7:
                   case 4:
                   case 2:
                   case 1:
                       result =   StringDecoder.decode(new byte[]{}, new byte[]{});
                       break;
                   case 10:
                   case 9:
                   case 8:
                   case 6:
                   case 5:
                   case 3:
                       result =   StringDecoder.decode(new byte[]{}, new byte[]{});
                       break;
                   default:
                       result =   StringDecoder.decode(new byte[]{}, new byte[]{});
                       break;
               }
          }else {
              // Connected networks that are neither Wi-Fi nor mobile get a separate label.
              result =   StringDecoder.decode(new byte[]{}, new byte[]{});
          }

    } catch (Exception e) {
        e.printStackTrace();
    }


           return result;
  }

  public static String getSimCountryCode(Context context)
  {
      String countryCode = null;
      try {
          TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (telephonyManager != null) {
              // A null ISO makes toLowerCase throw. The Throwable catch then leaves countryCode
              // null, which triggers the locale fallback.
              countryCode = telephonyManager.getSimCountryIso().toLowerCase();
          }
      } catch (Throwable ignored) {

      }
      if (countryCode == null || countryCode.equals("")) {
          // The result can still be "" if the default locale has no country.
          countryCode = Locale.getDefault().getCountry().toLowerCase();
      }
         return countryCode;

  }

  public static int getResourceDimension(Context context)
  {
      int height = 0;
      // An identifier of 0 means the resource was not found, so the method returns height 0.
      // Otherwise the same lookup is repeated to get the ID.
      if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
          int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

          height = context.getResources().getDimensionPixelSize(resourceId);
      }
      return height;
  }

  public static boolean isWifiConnected(Context context) {
      boolean isConnected = false;
      if (context == null)
          return false;
      try {
          ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (connectivityManager != null){
          final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
          // All three conditions must hold: an active network exists, it is connected, and its
          // type is Wi-Fi.
          isConnected = (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
      }
      }catch (Exception e){
          e.printStackTrace();
      }
      return isConnected;
  }

  public static void requestPermissionIfNeeded(Activity activity) {
      if (activity == null) return ;
      // Below Android M permissions are granted at install time, so no check is made.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return ;
      int permissionCheck = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
              StringDecoder.decode(new byte[]{}, new byte[]{})
           );
        // The request is made only when the check reports the permission as not granted. Request
        // code 0 is passed back to the activity's result callback.
        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
           ActivityCompat.requestPermissions(activity, new String[]{}, 0);
          }
    }

  public static String getScreenSize(Context context) {
      DisplayMetrics dm = new DisplayMetrics();
      WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Display display = manager.getDefaultDisplay();
      display.getMetrics(dm);
      int width = dm.widthPixels;
      int height = dm.heightPixels;
      // Width and height in pixels are joined by a decoded separator. For example, 1080 and 2340
      // give "1080", the separator, then "2340".
      return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
  }

  /**
   * Invokes a static (String, String) method found by reflection; returns the fallback value on any failure.
   */
  private static String getReflectedValue(String key, String defaultValue) {
      try {
          Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
          // The Class object is passed as the receiver, which the invoke call ignores for a static
          // method. A failure to find or invoke the method, or a ClassCastException on a
          // non-String result, returns defaultValue.
          return (String) c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(c, key, defaultValue);
      } catch (Exception e) {
          return defaultValue;
      }
  }

  public static int getScreenWidth(Context context) {
      Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
      // Returns the default display's width in pixels, from the window manager looked up by a
      // decoded name.
      return display.getWidth();
  }

  /***
   * 获取剪贴板的内容
   */
  public static CharSequence getClipboardText(Context context) {
      CharSequence text = null;
      try {
          ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
          // getText can also return null when the clipboard holds no text. A failed lookup is
          // printed and returns null.
          text = cmb.getText();
      } catch (Exception e) {
          e.printStackTrace();
          return text;
      }
        return text;
  }

  public static void setClipboardText(Context context, String info) {
      // Unlike the read above, nothing is caught here, so a failed service lookup reaches the
      // caller.
      ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      cmb.setText(info);
  }
}
