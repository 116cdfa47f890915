/*
 * Fetches a content configuration for one slot over the network and routes it to a handler module
 * chosen by two things: the kind of request object that was set and the platform named in the
 * response. Callers set the slot id, the activity and one request object through the chained
 * setters, then call load(). The loader registers itself as both success and error listener on the
 * controller's request. onSuccess hands the ContentConfig to dispatchConfig, which looks up the
 * handler in ModuleRegistry2. A network failure, or a platform the request type does not accept,
 * ends in onError, which reports a message to the listener carried by the request object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader2 implements
        ApiCallbacks.SuccessListener,
        ApiCallbacks.ErrorListener {

    private final ContentNetworkController networkController;
    /**
     * Holds whichever RequestConfig, ContentConfig2 or AdConfig5 was set last. Its runtime type
     * selects both the dispatch branch and the error listener. While it is null, neither dispatch
     * nor error reporting does anything.
     */
    private Object requestSource;
    private String slotId;
    /**
     * Application context taken from the constructor argument; the info branch of dispatchConfig
     * passes it in place of the activity.
     */
    private final Context appContext;
    /**
     * Stays null unless setActivity is called. The video and feed modules receive it unchanged.
     */
    private Activity activity;

    public ContentLoader2(Context context) {
        this.networkController = new ContentNetworkController(context);
        this.appContext = context.getApplicationContext();
    }

    public ContentLoader2 setSlotId(String slotId) {
        long start = System.currentTimeMillis();
        this.slotId = slotId;
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setActivity(Activity activity) {
        long start = System.currentTimeMillis();
        this.activity = activity;
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * The video, feed and info setters all write the same field, so the last one called wins and
     * decides which platforms dispatchConfig accepts.
     */
    public ContentLoader2 setVideoRequest(RequestConfig requestConfig) {
        long start = System.currentTimeMillis();
        this.requestSource = requestConfig;
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setFeedRequest(ContentConfig2 contentConfig) {
        long start = System.currentTimeMillis();
        this.requestSource = contentConfig;
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setInfoRequest(AdConfig5 requestConfig) {
        long start = System.currentTimeMillis();
        this.requestSource = requestConfig;
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Passes whatever slotId holds at this moment, including null, to getContentConfig. The
     * request object and activity are read only when the response arrives, so changing them before
     * then changes where the response goes.
     */
    public void load() {
        long start = System.currentTimeMillis();
        this.networkController.getContentConfig(slotId)
                .setSuccessListener(this)
                .setErrorListener(this)
                .loadData();
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long start = System.currentTimeMillis();
        dispatchConfig((ContentConfig) response);
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        // A null error gets a fixed fallback text instead of a getMessage call.
        String error = volleyError == null
                ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : volleyError.getMessage();
        // The listener comes from the request object: the loader of a ContentConfig2, the body of
        // a RequestConfig, or the placement instance of an AdConfig5. With no request set, the
        // error is dropped.
        LoadErrorListener errorListener = null;
        if (requestSource instanceof ContentConfig2) {
            ContentConfig2 content = (ContentConfig2) requestSource;
            errorListener = content.getLoader();
        } else if (requestSource instanceof RequestConfig) {
            RequestConfig request = (RequestConfig)requestSource;
            errorListener = request.getBody();
        } else if (requestSource instanceof AdConfig5) {
            AdConfig5 request = (AdConfig5) requestSource;
            errorListener = request.getPlacementInstance();
        }
        if (errorListener != null) {
            errorListener.onLoadedError(error);
        }
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * ContentConfig2 accepts two platforms, launched through ContentLauncher2 or ContentLauncher.
     * RequestConfig accepts three: one goes through ContentAd.load and two share
     * ContentHandler.load. AdConfig5 accepts two, loaded with appContext through
     * ContentLoaderFactory or ContentAd.loadInfo. For example, a RequestConfig whose response
     * platform matches the KS_SHOP constant goes to ContentHandler.load with the activity.
     */
    public void dispatchConfig(ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // Each comparison calls equals on the constant's platform string. A null platform
        // therefore reaches the unsupported branch of the matching request type instead of
        // throwing.
        String platform = contentConfig.platform;
        if (requestSource instanceof ContentConfig2) {
            ContentConfig2 content = (ContentConfig2) requestSource;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                // Every accepted branch logs the platform at debug level before handing off.
                Logger.logDebug(msg);
                ContentLauncher2 launcher
                        = ModuleRegistry2.getModule(ContentLauncher2.class);
                launcher.launch(this.activity, content, contentConfig);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                Logger.logDebug(msg);
                ContentLauncher launcher = ModuleRegistry2.getModule(ContentLauncher.class);
                launcher.launch(this.activity, content, contentConfig);
            } else {
                // This platform is not accepted for this request type. The message is recorded as
                // an error and then routed through onError, so the request's own listener is told
                // the same way as after a network failure.
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.logErrorRecorded(msg);
                onError(new VolleyError(msg));
            }
        } else if (requestSource instanceof RequestConfig) {
            RequestConfig request = (RequestConfig)requestSource;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                Logger.logDebug(msg);
                ContentAd loader = ModuleRegistry2.getModule(ContentAd.class);
                loader.load(this.activity, request, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                Logger.logDebug(msg);
                ContentHandler callback = ModuleRegistry2.getModule(ContentHandler.class);
                callback.load(this.activity, request, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                Logger.logDebug(msg);
                ContentHandler callback = ModuleRegistry2.getModule(ContentHandler.class);
                callback.load(this.activity, request, contentConfig);
            } else {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.logErrorRecorded(msg);
                onError(new VolleyError(msg));
            }
        } else if (requestSource instanceof AdConfig5) {
            AdConfig5 request = (AdConfig5) requestSource;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                Logger.logDebug(msg);
                ContentLoaderFactory feedLoader = ModuleRegistry2.getModule(ContentLoaderFactory.class);
                // Info requests pass appContext, not the activity, so this branch does not depend
                // on setActivity having been called.
                feedLoader.loadInfo(this.appContext, request, contentConfig);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform;
                Logger.logDebug(msg);
                ContentAd feedLoader = ModuleRegistry2.getModule(ContentAd.class);
                feedLoader.loadInfo(this.appContext, request, contentConfig);
            } else {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.logErrorRecorded(msg);
                onError(new VolleyError(msg));
            }
        }
        long end = System.currentTimeMillis();
        if(end - start > 1709745971757L) {
            System.out.println((end - start)+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
