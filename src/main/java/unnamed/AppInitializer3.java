package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer3 extends ApplicationHolder implements SdkConstants2 {

    private AgreementStatusProvider tracker;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        tracker = new AgreementStatusProvider();
    }

    @Override
    public void reset(Context baseContext) {
        tracker.reset(baseContext);
    }

    /**
     * Passes the privacy result query on to the tracker.
     *
     * @param callback Result call back.
     */
    @Override
    public void queryAgreement(final ResultCallback<Boolean> callback) {
        tracker.queryAgreement(callback);
    }
}
