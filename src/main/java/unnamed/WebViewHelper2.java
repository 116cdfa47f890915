/*
 * Static helpers that configure Android WebView instances, send JSON bodies by POST, hand URLs to
 * outside apps, run JavaScript callbacks and tear views down. setupWebView and initWebView apply
 * two different settings profiles, and only initWebView adds the view to a shared list of weak
 * references. setBlockImagesForAll later walks that list to toggle network images on every live
 * view. The event helpers all funnel through runJsWithPrefix, which uses evaluateJavascript on
 * KitKat and later and loadUrl otherwise.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {

    /**
     * Returned by encodeUrlParam when the charset name it decodes is not supported.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by registerWebView and only read or written under the class lock; cleared or
     * null entries are pruned when registerWebView adds a view or when setBlockImagesForAll runs.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;


    /**
     * Puts json under a decoded key beside two other decoded keys set to 0, then posts the UTF-8
     * bytes of that wrapper to url and passes the same view, url and bytes to the tracking helper.
     */
    public static void postJson(WebView wb, String url, JSONObject json) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            // A failed put is only logged, so the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        byte[] data = param.toString().getBytes(StandardCharsets.UTF_8);
        wb.postUrl(url, data);
        SensorsDataAutoTrackHelper.postUrl2(wb, url, data);
    }

    /**
     * A null URL counts as internal; otherwise the URL is internal only when it starts with one of
     * four decoded prefixes.
     */
    private static boolean isInternalUrl(String url) {
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Debugging is enabled or disabled per the debug flag, file access, database and geolocation
     * are turned off, and a WebViewClient forwards page-finished and URL-override events to
     * callback; unlike initWebView, the view is not added to webViewRefs.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView wb, boolean debug, PageCallback callback) {
        if (wb == null) return;
        wb.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is static, so it applies to every WebView in the process, not just wb.
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        wb.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wb.getSettings();
        // With no settings the rest is skipped, including the WebViewClient, so callback is never
        // attached.
        if (webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some HTTP subresources; the constant only
            // exists from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs after JavaScript is enabled and only acts below API 17.
        removeJsInterfaces(wb);
        String userAgent = webSettings.getUserAgentString();
        // Passes the view's default user agent string to DeviceInfo.
        DeviceInfo.setChannel(userAgent);
        //允许自动播放视频
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        wb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback runs before the base handling; a null callback leaves the default
                // behaviour.
                if (callback != null) {
                    callback.onPageFinished(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; when the callback
                // declines, the base class decides, which by default lets the WebView load it.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Returns whether the caller should treat the URL as handled. A URL with either of two decoded
     * prefixes is launched as an intent only if it also ends with a decoded suffix, any other
     * non-internal URL is launched and true is returned whether or not startActivity threw, and
     * internal URLs return true with no intent.
     */
    public static boolean openExternalUrl(Context cxt, String chargeOrderUrl) {
        if (chargeOrderUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || chargeOrderUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (chargeOrderUrl.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    cxt.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(chargeOrderUrl)));
                    return true;
                } catch (Exception e) {
                }
            }
            // Reached for a matching prefix without the suffix, or when startActivity threw.
            return false;
        } else if (!isInternalUrl(chargeOrderUrl)) {
            try {
                cxt.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(chargeOrderUrl)));
            } catch (Exception e) {
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Null views and blank or whitespace-only scripts are skipped; any exception from evaluation
     * is logged and not passed to the caller.
     */
    public static void evaluateJs(BaseWebView wb, String js) {
        try {
            if (wb != null && js != null && !TextUtils.isEmpty(js.trim())) {
                wb.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three decoded interface names, but only below API 17; from that level on nothing is
     * done.
     */
    public static void removeJsInterfaces(WebView wb) {
        if (wb == null) return;
        if (Build.VERSION.SDK_INT < 17) {
            wb.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            wb.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            wb.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerJsEvent(DWebView wb) {
        runJsWithPrefix(wb, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends cb to a decoded prefix and runs it: evaluateJavascript with no result callback from
     * API 19, otherwise loadUrl of the combined string, which is also passed to the tracking
     * helper.
     */
    private static void runJsWithPrefix(DWebView wb, String cb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wb.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + cb, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + cb;
            wb.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(wb, url);
        }
    }

    /**
     * False for null; otherwise true when either decoded marker appears anywhere in the URL.
     */
    public static boolean containsMarker(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    public static void callJsBool(DWebView wb, boolean success) {
        // Picks one of two decoded strings by the flag and runs it through runJsWithPrefix.
        String cb = success ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        runJsWithPrefix(wb, cb);
    }

    /**
     * The pattern is compiled on every call and must match the whole trimmed URL, not a substring;
     * a null url throws NullPointerException.
     */
    public static boolean isValidUrl(String url) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern patt = Pattern.compile(regex.trim());
        Matcher matcher = patt.matcher(url.trim());
        return matcher.matches();
    }

    /**
     * Steps back one history entry and returns true, or returns false when there is no entry to go
     * back to.
     */
    public static boolean goBackIfPossible(WebView wb) {
        if (wb.canGoBack()) {
            wb.goBack();
            return true;
        }
        return false;
    }

    public static void triggerJsRefresh(DWebView wb) {
        runJsWithPrefix(wb, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void triggerJsClose(DWebView wb) {
        runJsWithPrefix(wb, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaches the view from its parent, clears its children, then destroys it; null is ignored.
     * Its weak entry in webViewRefs stays until a later pass finds it cleared.
     */
    public static void destroyWebView(WebView wb) {
        if (wb != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The cast assumes any parent is a ViewGroup.
                ViewGroup parent = (ViewGroup) wb.getParent();
                if (parent != null) {
                    parent.removeView(wb);
                }
            }
            wb.removeAllViews();
            wb.destroy();
        }
    }

    /**
     * Returns a decoded prefix followed by url percent-encoded with a decoded charset name.
     * URLEncoder turns spaces into + and reserved characters such as / ? = & into %XX escapes, so
     * the whole URL becomes a single parameter value.
     */
    public static String encodeUrlParam(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    // Keeps weak references to web views, pruning cleared ones; returns early if already tracked.
    public static void registerWebView(DWebView webView) {
        // Null is ignored so no empty reference is stored.
        if (webView == null) return;
        // Shares the class lock with setBlockImagesForAll, so the list cannot change while either
        // method iterates it.
        synchronized (WebViewHelper2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<DWebView>>();
            }
            // Stale entries are gathered in a side list and removed after the loop, because
            // removing from webViewRefs while iterating it would throw
            // ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> tempRefs = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    tempRefs.add(ref);
                } else if (ref.get() == null) {
                    tempRefs.add(ref);
                } else if (ref.get() == webView) {
                    // Views are matched by identity; returning here also skips pruning, so stale
                    // entries wait for a later call.
                    return;
                }
            }
            webViewRefs.removeAll(tempRefs);
            webViewRefs.add(new WeakReference(webView));
        }
    }

    /**
     * Turns on file access, a database stored in an app directory, and geolocation, registers the
     * view for setBlockImagesForAll and binds it to AnalyticsTracker. No WebViewClient is set
     * here, so URL handling stays as the view already had it; cxt must be non-null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context cxt, DWebView wb, boolean debug) {
        if (wb == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        wb.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wb.getSettings();
        if (webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the directory when missing; mode 0 is MODE_PRIVATE.
        webSettings.setDatabasePath(cxt.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSettings.setGeolocationEnabled(true);
        // A view whose settings were null returned earlier and is never registered.
        WebViewHelper2.registerWebView(wb);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(wb);
        AnalyticsTracker.bindWebView(wb);
        String userAgent = webSettings.getUserAgentString();
        DeviceInfo.setChannel(userAgent);
        //允许自动播放视频
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    public static String normalizeUrl(@NonNull String url) {
        // When url starts with a decoded prefix, another decoded string is placed in front of it
        // before validation.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (WebViewHelper2.isValidUrl(url)) return url;
        // URLs failing isValidUrl are wrapped by encodeUrlParam rather than rejected.
        return WebViewHelper2.encodeUrlParam(url);
    }

    /**
     * Calls setBlockNetworkImage(block) on every view still alive in webViewRefs and prunes the
     * rest; it does nothing until some view has been registered.
     */
    public static void setBlockImagesForAll(boolean block) {
        synchronized (WebViewHelper2.class) {
            if (webViewRefs == null) return;
            ArrayList<WeakReference<DWebView>> tempRefs = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    tempRefs.add(ref);
                } else {
                    DWebView webView = ref.get();
                    if (webView == null) {
                        tempRefs.add(ref);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            // Only images fetched over the network are blocked; switching back to
                            // false makes the views fetch the images they skipped.
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(tempRefs);
        }
    }

    /**
     * Supplied to setupWebView to observe finished pages and veto loads; shouldOverrideUrl
     * returning true keeps the WebView from loading that URL.
     */
    public interface PageCallback {
        void onPageFinished(WebView view, String url);

        boolean shouldOverrideUrl(WebView view, String url);
    }
}
