package unnamed;

import android.content.Context;

/**
 * The module that tells where the user is and how the app's sources stand, and asks for consent
 * ({@link SdkInitializer2}).
 */
public interface SourceTypeTwo extends AdBase {

    String getCurrentCity();

    int getPriority(Context context);

    int getVersion(Context context);

    void requestConsent(Context context, LoadCallback<Boolean> callback);

    default int getPrimaryCount(Context context) {
        return getPriority(context);
    }

    default int getSecondaryCount(Context context) {
        return getVersion(context);
    }

    default String getSourceType() {
        return getCurrentCity();
    }
}
