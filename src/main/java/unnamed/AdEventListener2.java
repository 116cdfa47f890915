/*
 * Overrides the ad-event hook from BaseComponent with a body that ignores its context, event and
 * data and only times itself.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdEventListener2 extends BaseComponent {

    @Override
    public void onAdEvent(Context context, String event, JSONObject dataObj) {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971603L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }
}
