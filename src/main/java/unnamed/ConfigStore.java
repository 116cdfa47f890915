/*
 * Keeps a single JSON object as a string in a PrefStore and converts it on the way in and out.
 * getConfig parses the stored text, and saveConfig writes the object's toString form back under
 * the same key.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
  /**
   * Built once for each ConfigStore from AppSdk.getApplication() when the instance is constructed,
   * not on first use.
   */
  private final PrefStore storage = new PrefStore(AppSdk.getApplication(),
      StringDecoder.decode(new byte[]{}, new byte[]{}));

  /**
   * Returns a new empty JSONObject when nothing is stored or the string is empty. It returns null
   * when the stored text is not valid JSON, because the catch only prints the stack trace. Callers
   * who change the result must pass it to saveConfig to keep the change.
   */
  public JSONObject getConfig() {
        long startTime = System.currentTimeMillis();
    String json = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    JSONObject jsonObject = null;
    if (TextUtils.isEmpty(json)) {
      jsonObject = new JSONObject();
    } else {
      try {
        jsonObject = new JSONObject(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971404L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return jsonObject;
  }

  /**
   * Overwrites the whole stored value with the given object; a null argument throws
   * NullPointerException from toString.
   */
  public void saveConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
    storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971404L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
