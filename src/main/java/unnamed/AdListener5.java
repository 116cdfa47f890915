/*
 * Declares the callbacks a listener receives around an ad request, load, failure and preparation,
 * each given the context plus a configuration object. NoOpAdListener implements them with bodies
 * that only run the timing lines, so callers can supply a listener that reacts to nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Because NoOpAdListener is a concrete class, any abstract method inherited from AdLoader4 must be
 * one of these four or have a default body.
 */
public interface AdListener5 extends AdLoader4 {

    void onAdRequested(Activity activity, RequestConfig request);

    @Deprecated
    void onAdLoaded(Activity activity, AdConfig5 config);

    void onAdFailed(Activity activity, ContentConfig2 request);

    /**
     * Takes a Context instead of an Activity, so it can be called without an Activity; an Activity
     * also fits, since it is a Context.
     */
    void onAdPrepared(Context context, AdConfig5 config);

    /**
     * Can stand in wherever an AdListener5 is required but no reaction to any event is wanted.
     */
    class NoOpAdListener implements AdListener5 {

        @Override
        public void onAdRequested(Activity activity, RequestConfig request) {
            long tracedStartTime = System.currentTimeMillis();
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745971756L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onAdLoaded(Activity activity, AdConfig5 config) {
            long tracedStartTime = System.currentTimeMillis();
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745971756L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onAdFailed(Activity activity, ContentConfig2 request) {
            long tracedStartTime = System.currentTimeMillis();
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745971756L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onAdPrepared(Context context, AdConfig5 config) {
            long tracedStartTime = System.currentTimeMillis();
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745971756L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
