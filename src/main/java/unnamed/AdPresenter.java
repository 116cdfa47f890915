/*
 * Turns each ad callback into a one-shot content load: every method builds a fresh ContentLoader2,
 * sets a slot id taken from the incoming config, attaches that config as a typed request and calls
 * load(). onAdLoaded passes straight through to onAdPrepared, so loaded and prepared ads take the
 * same info-request path. No loader state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdPresenter implements AdListener5 {
    private AdLoader4 loader;

    @Override
    public void onAdRequested(Activity activity, RequestConfig requestConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot id is the request's URL, or null when requestConfig is null; the config itself
        // is still passed to setVideoRequest either way.
        new ContentLoader2(activity).setActivity(activity).setSlotId(requestConfig == null ? null : requestConfig.getUrl()).setVideoRequest(requestConfig).load();
        // The elapsed milliseconds are printed only when they exceed the fixed constant; nothing
        // returned or loaded depends on this check.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971757L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded(Activity activity, AdConfig5 adConfig5) {
        long currentTimeMillis = System.currentTimeMillis();
        // The Activity is passed on as a plain Context, so this path never calls setActivity.
        onAdPrepared(activity, adConfig5);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971757L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(Activity activity, ContentConfig2 contentConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Failed ads start a feed request whose slot id is the content title, or null when
        // contentConfig is null.
        new ContentLoader2(activity).setActivity(activity).setSlotId(contentConfig2 == null ? null : contentConfig2.getTitle()).setFeedRequest(contentConfig2).load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971757L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPrepared(Context context, AdConfig5 adConfig5) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a Context is available here, so the loader gets a slot id and info request but no
        // Activity.
        new ContentLoader2(context).setSlotId(adConfig5 == null ? null : adConfig5.getKeyInstance()).setInfoRequest(adConfig5).load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971757L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
