/*
 * Turns a JSON jump description into an Android Intent that opens YGSdkWebActivity. handleLocally
 * parses the string and requires a non-empty target equal to one decoded value, plus a nested data
 * object. It then copies fields from that object into intent extras under decoded keys, giving
 * each boolean its own default, and hands the whole data object and the web URL to IntentUtils3.
 * It returns true only after startActivity is called, and false when the guard fails or any
 * exception is thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebLinkHandler extends JumpHandler {
    /**
     * Returning false means no activity was started by this handler; returning true means
     * startActivity completed without throwing.
     */
    @Override
    public boolean handleLocally(Context context, String jsonString) {
        long start = System.currentTimeMillis();
        try {
            // Malformed JSON throws JSONException here, which the catch below turns into a false
            // return.
            JSONObject jumpJson = new JSONObject(jsonString);
            // optString returns an empty string rather than null when the key is missing, which
            // the TextUtils.isEmpty check below relies on.
            String target = jumpJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            JSONObject dataJson = jumpJson.optJSONObject(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            // Rejects three cases before any intent is built: an empty or missing target, a target
            // other than the expected value, and a data field that is absent or not a JSON object.
            // For example, input with a matching target but no data object returns false.
            if (TextUtils.isEmpty(target) 
                    || !target.equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )) 
                    || dataJson == null) {
                return false;
            }

            // optInt yields 0 when the key is absent or cannot be read as a number, so an intent
            // with id 0 is still built and sent.
            int id = dataJson.optInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), id);
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));

            // The URL is read once and reused in three places: this extra, a second extra further
            // down and the IntentUtils3 call, so all three carry the same value.
            String webUrl = dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), webUrl);
            // For boolean extras, the second optBoolean argument is the value used when the key is
            // absent. This one and a few others default to true; the rest default to false.
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), true));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), true));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));

            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), true));
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), true));
            
            // Title and content are read into locals before being added; absent keys give empty
            // strings, not nulls.
            String title = dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            String content = dataJson.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), title);
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), content);
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), webUrl);
            // setFlags replaces any flags already on the intent. FLAG_ACTIVITY_NEW_TASK is needed
            // because the context may not be an Activity, and Android throws when a non-Activity
            // context starts an activity without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), dataJson.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false));
            // Runs after every explicit putExtra, passing the full data object so the helper can
            // add its contents to the same intent.
            IntentUtils3.putJsonExtra(intent, dataJson);
            IntentUtils3.putIntentExtras(intent, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), webUrl);
            // setClass makes the intent explicit, naming YGSdkWebActivity within the package of
            // the given context.
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs on every return path; it prints the elapsed time with a
            // decoded suffix only when that time exceeds the fixed threshold.
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709745971301L) {
                System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }
}
