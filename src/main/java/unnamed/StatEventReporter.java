/*
 * Forwards an ad event to the shared stat service's trackEvent, passing its name and JSON data
 * unchanged. Events whose name is not in a fixed allow list, matched exactly by equals, are
 * dropped.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class StatEventReporter implements AdManager {

    private static final List<String> allowedEventNames = Arrays.asList(new String[]{});


    @Override
    public void onAdEvent(Context context, String eventName, JSONObject eventData) {
        // only events on the allow list are forwarded
        if (allowedEventNames.contains(eventName)) {
            ComponentManager.Companion.getInstance().getStatService().trackEvent(eventName, eventData);
        }
    }
}
