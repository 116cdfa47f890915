package unnamed;

import android.content.Context;

/** Whether the user's region requires the agreement: asked from the server, reset on demand. */
public interface AgreementStore {
    void reset(Context context);

    void queryAgreement(ResultCallback<Boolean> callback);
}
