/*
 * Keeps a WebView and its WebCallback reachable only through weak references, so this holder does
 * not keep them alive. The Context is held strongly until release clears every reference and marks
 * the holder released.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    public Context context;
    /**
     * The getters return null once the referent is garbage-collected or after release.
     */
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebCallback> callbackRef;
    public boolean released = false;
    private static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public WebViewHolder(Context context, WebView webview, WebCallback webCallback) {
        this.context = context;
        this.webViewRef = new WeakReference<WebView>(webview);
        this.callbackRef = new WeakReference<WebCallback>(webCallback);
    }

    /**
     * Returns null if the callback was collected or release has already run.
     */
    public WebCallback getCallback() {
        long startTime = System.currentTimeMillis();
        WebCallback callback = null;
        if (callbackRef != null) {
            callback = callbackRef.get();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971793L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971793L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return webView;
    }

    /**
     * After this, getCallback and getWebView return null; calling it again does nothing more,
     * because each reference is null-checked.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971793L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
