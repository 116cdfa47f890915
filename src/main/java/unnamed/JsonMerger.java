/*
 * Copies into toJson the entries of fromJson that it lacks, turning Date values into text.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {

  public static void copyMissingKeys(final JSONObject fromJson, JSONObject toJson) {
    try {
      Iterator<String> iterator = fromJson.keys();
      while (iterator.hasNext()) {
        String name = iterator.next();
        // Existing keys keep their value: merging {a:1, b:2} into {b:5} gives {b:5, a:1}.
        if (!toJson.has(name)) {
          Object value = fromJson.get(name);
          // Dates are formatted with Locale.CHINA, except under the one key compared here, whose
          // Date is copied unchanged.
          if (value instanceof Date && !StringDecoder.decode(new byte[]{},
              new byte[]{}).equals(name)) {
            toJson.put(
                name, (TimeUtils.formatDate((Date) value, Locale.CHINA)));
          } else {
            toJson.put(name, value);
          }
        }
      }
    } catch (Exception ex) {
      // Any failure, a null argument included, is logged and swallowed; entries copied before it
      // remain in toJson.
      SALog.printStackTrace(ex);
    }
  }

}
