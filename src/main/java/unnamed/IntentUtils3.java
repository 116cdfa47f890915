/*
 * Static helpers: one runs a jump JSON through a handler chain, and the others copy values into
 * Intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 跳转协议的入口与 Intent 参数的填写
 */
public class IntentUtils3 {

    // 按跳转协议分发：依次交给各处理器，直到有一个处理
    public static boolean dispatch(Context context, String jumpJson) {
        // A new chain is built on every call, in a fixed order from OpenActivityHandler through
        // WebLinkHandler, ContentRouter and JsonKeyChecker to NoopSupportChecker; an earlier
        // handler wins when more than one could handle the JSON.
        JumpHandler head = new OpenActivityHandler();
        JumpHandler web = new WebLinkHandler();
        JumpHandler content = new ContentRouter();
        JumpHandler keyChecker = new JsonKeyChecker();
        head.setNextHandler(web);
        web.setNextHandler(content);
        content.setNextHandler(keyChecker);
        keyChecker.setNextHandler(new NoopSupportChecker());
        return head.dispatch(context, jumpJson);
    }

    // 把 JSON 的各项作为字符串参数放进 Intent
    public static void putJsonExtra(Intent intent, JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers and booleans into their text, and a key already present in
            // the intent is overwritten.
            intent.putExtra(key, json.optString(key));
        }
    }

    public static void putIntentExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
