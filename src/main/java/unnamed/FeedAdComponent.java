package unnamed;

import android.app.Activity;

/**
 * A feed ad that a web page shows in a container of its own: it loads through the ad engine
 * ({@link AdWrapperController}) and is shown into the container of its request.
 */
public class FeedAdComponent {

    private final AdRequestParams params;
    private final AdRequest2 request = new AdRequest2();
    private final AdLoader3 loader;

    public FeedAdComponent(AdRequestParams params) {
        this.params = params;
        request.setActivity(params.getActivity());
        request.setPositionId(params.getAdId());
        request.setContainer(params.getAdContainer());
        loader = new AdWrapperController(request);
    }

    public AdRequestParams getParams() {
        return params;
    }

    public void setAdListener(FeedAdListener listener) {
        loader.setListener(listener);
    }

    public void load() {
        loader.load();
    }

    public void show(Activity activity) {
        loader.showAd(activity);
    }

    public void onPause() {
        loader.pause();
    }

    public void onResume() {
        loader.start();
    }

    public void destroy() {
        loader.destroy();
    }
}
