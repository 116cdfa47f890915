/*
 * Declares an ad source's SDK setup with a channel id, ad loading into layout strings with a
 * listener, and ad display with an orientation flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdProvider extends AdBase {
    void showAd(Activity activity, boolean isVertical, AuthCallback callback);

    void initSdk(Context context, String appChannelId);

    void loadAd(Activity activity, String layoutString, String itemLayoutString, AdRequestListener listener);
}
