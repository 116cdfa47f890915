/*
 * Static helpers configure, register, script and tear down Android WebViews. initWebView applies a
 * fixed settings profile, registers the view in a weakly held static list and removes three
 * JavaScript interfaces. setBlockNetworkImage later walks that same list; it and addWebView both
 * lock on the class and prune cleared references as they go. Other helpers post a JSON body,
 * evaluate scripts, splice arguments into a script string, send URLs either to the app or to an
 * external activity, and forward values to the default EventBus. Every method measures its own
 * elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    // Weakly held WebViews registered through addWebView.
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Applies the image-blocking flag to every still-live WebView registered through addWebView.
     * Views that were never registered, for example because initWebView saw null settings, are not
     * affected.
     */
    public static void setBlockNetworkImage(boolean isBlockNetworkImage) {
        long start = System.currentTimeMillis();
        try {
            synchronized (WebViewHelper.class) {
                if (webViews != null) {
                    // Dead entries are collected first and removed after the loop, because
                    // removing from the list inside the for-each would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> removeRef = new ArrayList<>();
                    for (WeakReference<WebView> collectionWebView : webViews) {
                        // A cleared reference (get() returns null) means the WebView was garbage
                        // collected, so the entry is pruned rather than used.
                        if (collectionWebView == null) {
                            removeRef.add(collectionWebView);
                        } else {
                            WebView webView = collectionWebView.get();
                            if (webView == null) {
                                removeRef.add(collectionWebView);
                            } else {
                                WebSettings webSettings = webView.getSettings();
                                if (webSettings != null) {
                                    webSettings.setBlockNetworkImage(isBlockNetworkImage);
                                }
                            }
                        }
                    }

                    // The list is only pruned here and is never set back to null, so a later
                    // addWebView reuses it.
                    webViews.removeAll(removeRef);
                }
            }
        } finally {
            // In the finally block, so the timing runs even on an exception. The elapsed
            // milliseconds are printed only above the fixed constant.
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps jsonObject under a third decoded key, next to two decoded keys set to 0, and sends the
     * serialized wrapper as the POST body to url. view must be non-null, because postUrl is called
     * on it outside any try.
     */
    public static void postJson(WebView view, String url, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() with no argument encodes the string with the platform default charset.
        byte[] postData = json.toString().getBytes();
        view.postUrl(url, postData);
        // The analytics SDK helper receives the same view, url and body right after the real post.
        SensorsDataAutoTrackHelper.postUrl2(view, url, postData);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three decoded interface names, but only below API 17 (JELLY_BEAN_MR1). On newer
     * devices, or when webView is null, nothing is removed.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long start = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears down a WebView. A null webView is ignored.
     */
    public static void destroyWebView(WebView webView) {
        long start = System.currentTimeMillis();
        if (webView != null) {
            // Detach the webview from its parent before destroying it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // Child views are cleared before destroy(). After destroy() the WebView must not be
            // used again.
            webView.removeAllViews();
            webView.destroy();
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inserts the non-null args, joined by a decoded separator, right after the first character of
     * the first decoded marker in where. Example: marker at index 3 and args (1, null, 2) gives
     * where[0..3], then "1", the separator and "2", then where from index 4 on. where comes back
     * unchanged if it is null, blank, has no marker or args is null.
     */
    public static String fillPlaceholders(String where, Object... args) {
        long start = System.currentTimeMillis();
        String result = where;
        if (where != null &&
                !TextUtils.isEmpty(where.trim()) &&
                args != null) {
            int index = where.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                StringBuffer buffer = new StringBuffer();
                // index + 1 keeps the marker's first character in front of the inserted text.
                buffer.append(where.substring(0, index + 1));
                int i = 0;
                for (Object arg : args) {
                    // Null args are skipped without advancing i, so no stray separator appears for
                    // them.
                    if (arg == null) {
                        continue;
                    }
                    // String args are wrapped in a decoded prefix and suffix; numbers and other
                    // objects are appended through their toString().
                    if (arg instanceof String) {
                        arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // The separator goes only between args: the first appended value has none in
                    // front of it.
                    if (i == 0) {
                        buffer.append(arg);
                    } else {
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        buffer.append(arg);
                    }
                    i++;

                }
                // The rest of where resumes right after the marker's first character, so only the
                // first marker occurrence is filled.
                buffer.append(where.substring(index + 1, where.length()));
                result = buffer.toString();
            }
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs param through DWebView's single-argument evaluateJavascript. Null or blank scripts are
     * skipped, and any exception is printed instead of being thrown.
     */
    public static void evaluateJs(DWebView webView, String param) {
        long start = System.currentTimeMillis();
        if (webView != null && param != null) {
            try {
                if (!TextUtils.isEmpty(param.trim())) {
                    webView.evaluateJavascript(param);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean isDebug) {
        long start = System.currentTimeMillis();
        if (webView != null) {
            if (context != null) {
                // The application context builds the database directory path, so no Activity
                // context is used for it.
                Context mContext = context.getApplicationContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // This switch is static, so on API 19 and above it turns debugging on or off
                    // for every WebView in the process, not just this one.
                    WebView.setWebContentsDebuggingEnabled(isDebug);
                }
                webView.setWebChromeClient(new WebChromeClient());
                WebSettings webSettings = webView.getSettings();

                if (webSettings != null) {
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

                    webSettings.setAppCacheEnabled(true);
                    webSettings.setDomStorageEnabled(true);

                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                    // File access is allowed, but the next settings below keep scripts in file
                    // URLs from reading other files or other origins.
                    webSettings.setAllowFileAccess(true);
                    webSettings.setLoadsImagesAutomatically(true);
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    webSettings.setSupportMultipleWindows(false);
                    webSettings.setDatabaseEnabled(true);

                    String dbName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // getDir creates the private directory under the decoded name if it does not
                    // exist yet, then returns its path.
                    String dbpath = mContext.getDir(dbName, Context.MODE_PRIVATE).getPath();
                    webSettings.setDatabasePath(dbpath);

                    webSettings.setGeolocationEnabled(true);
                    // Text stays at 100 percent instead of following the system font scale.
                    webSettings.setTextZoom(100);
                    webSettings.setAllowUniversalAccessFromFileURLs(false);
                    webSettings.setAllowFileAccessFromFileURLs(false);
                    // Registration makes this view reachable by later setBlockNetworkImage calls.
                    // A view already in the list is not added twice.
                    addWebView(webView);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }

                    // Runs last, after the settings are applied. It only has an effect below API
                    // 17.
                    removeJavascriptInterfaces(webView);
                }
            }
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through callback whether method exists in the page. Empty method gives false. On API
     * 19 and above the answer is whether the script result equals a decoded value. Below API 19,
     * or when evaluation throws (including a null webView), the answer is true.
     */
    public static void evaluateJsCheck(WebView webView, String method, final ValueCallback<Boolean> callback) {

        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(method)) {
            if (callback != null) {
                callback.onReceiveValue(false);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats both decoded patterns as regular expressions, and every match
                // is deleted from method.
                String method2 =
                        method.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The cleaned name fills both placeholders of a decoded format template. The
                // script result is delivered asynchronously to the inner callback.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), method2, method2), new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        long start = System.currentTimeMillis();
                        if (callback != null) {
                            // TextUtils.equals compares the result string null-safely against the
                            // decoded expected value.
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }

                        long wastedTime = System.currentTimeMillis() - start;
                        if (wastedTime > 1709745971319L) {
                            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps type and value in a WebEvent and posts it to the default EventBus, where subscribers
     * registered for WebEvent receive it. A null value posts nothing.
     */
    public static void postEvent(int type, String value) {
        long start = System.currentTimeMillis();
        if (value == null) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebEvent webEvent = new WebEvent(type, value);
        EventBus.getDefault().post(webEvent);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds webView to the weak registry under the class lock. It prunes cleared entries on the way
     * and returns early, without adding, when the same instance is already present.
     */
    public static void addWebView(WebView webView) {
        long start = System.currentTimeMillis();
        try {
            if (webView == null) {
                // This return is inside the try, so the finally timing still runs.
                return;
            }
            synchronized (WebViewHelper.class) {
                if (webViews == null) {
                    // The list is created lazily on first registration, which is why
                    // setBlockNetworkImage checks it for null.
                    webViews = new ArrayList<WeakReference<WebView>>();
                }
                ArrayList<WeakReference<WebView>> removeRef = new ArrayList<>();
                for (WeakReference<WebView> collectionWebView : webViews) {
                    if (collectionWebView == null) {
                        removeRef.add(collectionWebView);
                    } else {
                        WebView webView2 = collectionWebView.get();
                        if (webView2 == null) {
                            removeRef.add(collectionWebView);
                        } else if (collectionWebView.get() == webView) {
                            // Already registered.
                            return;
                        }
                    }
                }
                webViews.removeAll(removeRef);
                // Only a weak reference is stored, so the registry does not keep a destroyed
                // WebView in memory.
                webViews.add(new WeakReference<WebView>(webView));
            }
        } finally {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false for two decoded prefixes. Otherwise it returns true: directly for special
     * schemes, or after trying to start an activity built from the decoded action and the parsed
     * URI. url must be non-null, because startsWith runs here before isSpecialScheme's null check.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long start = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Special schemes return true without launching anything.
        if (isSpecialScheme(url)) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Intent intent = null;
        // A failed launch, such as no activity able to handle the intent, is swallowed, and the
        // method still returns true.
        try {
            intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Single-argument form of fillPlaceholders: arg goes right after the first character of the
     * first decoded marker, and String args are wrapped in a decoded prefix and suffix. A null
     * arg, or a null or blank where, returns where unchanged.
     */
    public static String fillPlaceholder(String where, Object arg) {
        long start = System.currentTimeMillis();
        String result = where;
        if (where != null &&
                !TextUtils.isEmpty(where.trim()) &&
                arg != null) {
            int index = where.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                Object newArg = arg;
                if (arg instanceof String) {
                    newArg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // Example: marker at index 3 keeps where[0..3], then arg, then where from index 4.
                result = where.substring(0, index + 1) + newArg + where.substring(index + 1, where.length());
            }
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True for null or for any of four decoded prefixes, checked in order. Otherwise the result of
     * the last prefix test is returned.
     */
    private static boolean isSpecialScheme(String url) {
        long start = System.currentTimeMillis();
        if (url == null) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1709745971319L) {
                System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean ret = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1709745971319L) {
            System.out.println(wastedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
