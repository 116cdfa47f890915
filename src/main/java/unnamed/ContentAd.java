/*
 * Combines the content feature, info-provider and callback contracts with one readiness query. The
 * bundled ContentAdImpl never becomes usable: its readiness check always reports false, and
 * showing or loading only records an error log.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAd extends ContentFeature, ContentInfoProvider, ContentCallback {

    /**
     * Reports whether content can be shown now. Implementations decide what counts as ready.
     */
    boolean isReady();

    /**
     * Inherits its default behaviour from DefaultContentFeature and overrides only readiness,
     * showing and info loading.
     */
    public static final class ContentAdImpl
            extends ContentFeature.DefaultContentFeature
            implements ContentAd {

        @Override
        public boolean isReady() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709745976687L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns false whatever the state, so any code that waits on readiness before showing
            // will not go on through this implementation.
            return false;
        }

        @Override
        public void show(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Neither displays anything nor uses the activity or configs. It only sends a decoded
            // message to Logger.logErrorRecorded.
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709745976687L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadInfo(Context context, AdConfig5 adConfig5, ContentConfig contentConfig) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Loads nothing into the context. As in show, the only effect is the recorded error
            // log.
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709745976687L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
