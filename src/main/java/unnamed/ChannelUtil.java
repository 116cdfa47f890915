/*
 * Resolves and caches the app's channel as a string, and stores an integer channel in default
 * shared preferences under CHANNEL_PREF_KEY. getChannel returns the cached channelId when set;
 * otherwise it asks ChannelSource, then falls back to the name of a marked entry inside the
 * installed APK, split on a decoded separator. After a finished scan channelEntryName is non-null,
 * so later calls skip the scan. A value that does not parse as an integer may be replaced by a
 * debug property, and an empty result ends as defaultChannelId.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
   /**
    * Public cache of the resolved channel; getChannel returns it unchanged while non-empty, so
    * assigning it from outside overrides all resolution.
    */
   public static String channelId;
   private static final String CHANNEL_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static int defaultChannelId = AppConstants6.configInt02;
   private static String channelEntryName;

   public static void saveChannel(Context context, int channel) {
      // -1 stands for no channel and stores defaultChannelId instead.
      if (channel == -1) {
         writeChannelPref(context, defaultChannelId);
      } else {
         writeChannelPref(context, channel);
      }

   }

   public static String getChannel(Context context) {
      if (!TextUtils.isEmpty(channelId)) {
         return channelId;
      } else {
         channelId = ChannelSource.readChannel(context);
         if (TextUtils.isEmpty(channelId)) {
            // Null means no scan has finished yet; both exits of scanApkForChannel leave at least
            // an empty string.
            if (channelEntryName == null) {
               scanApkForChannel(context);
            }

            // The second piece is the channel; an empty entry name splits into one piece, so
            // channelId stays empty.
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelId = "";
            if (split.length >= 2) {
               channelId = split[1];
            }
         }

         try {
            // Parsing only validates; a debug build swaps in a property value, and only an empty
            // result falls back to the default, so outside debug builds a non-empty non-numeric
            // value is kept.
            Integer.parseInt(channelId);
         } catch (Exception e) {
            if (DebugConfig.isDebug()) {
               channelId = MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            if (TextUtils.isEmpty(channelId)) {
               channelId = String.valueOf(defaultChannelId);
            }
         }

         return channelId;
      }
   }

   private static void writeChannelPref(Context context, int channel) {
      SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
      edit.putInt(CHANNEL_PREF_KEY, channel);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      edit.apply();
   }

   // Looks through the installed APK's entries for the one that carries the channel marker.
   private static synchronized void scanApkForChannel(Context context) {
      String header = StringDecoder.decode(new byte[]{}, new byte[]{});
      ZipFile zipFile = null;

      try {
         String path = context.getApplicationInfo().sourceDir;

         try {
            zipFile = new ZipFile(path);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
               ZipEntry entry = entries.nextElement();
               String entryName = entry.getName();
               // An entry containing the decoded marker aborts the scan; the exception lands in
               // the inner catch, keeping any entry matched earlier.
               if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               if (entryName.startsWith(header)) {
                  // Later matches overwrite earlier ones, so the last matching entry in zip order
                  // wins.
                  channelEntryName = entryName;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Throwable t) {
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
         }

         if (channelEntryName == null) {
            channelEntryName = "";
         }

         throw t;
      }

      if (zipFile != null) {
         try {
            zipFile.close();
         } catch (IOException closeError) {
            closeError.printStackTrace();
         }
      }

      if (channelEntryName == null) {
         channelEntryName = "";
      }

   }

   private static int readChannelPref(Context context) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      // Falls back to defaultChannelId when nothing was saved.
      return prefs.getInt(CHANNEL_PREF_KEY, defaultChannelId);
   }
}
