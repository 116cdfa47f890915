// Stand-in for DSBridge (wendu.dsbridge), which Maven Central does not serve: a WebView whose pages call
// Java objects registered by namespace. The page calls window._dsbridge.call("namespace.method", args),
// args being the JSON text {"data": <argument>, "callback": "<name of a JavaScript function>"}. The
// method is one of the object's @JavascriptInterface methods taking the argument, and optionally a
// CompletionHandler last: without one, its result is returned at once as {"code":0,"data":result}; with
// one, the result is passed later to the named JavaScript function. Unknown methods answer {"code":-1}.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Only _dsbridge is registered; DSBridge also registers an internal namespace of its own
        // for page helper calls, which this stub lacks.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String name, String args) {
            int dot = name.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            try {
                JSONObject request = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                Object data = request.opt("data");
                final String callback = request.optString("callback", null);
                if (target != null) {
                    // Methods match here by name and parameter count, the argument converted to a
                    // declared String or JSONObject; DSBridge looks them up by signature, with an
                    // Object argument.
                    for (Method method : target.getClass().getMethods()) {
                        Class<?>[] types = method.getParameterTypes();
                        if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)
                                || types.length > 2) {
                            continue;
                        }
                        boolean async = types.length > 0 && types[types.length - 1] == CompletionHandler.class;
                        Object[] values = new Object[types.length];
                        if (types.length > (async ? 1 : 0)) {
                            values[0] = argument(types[0], data);
                        }
                        if (async) {
                            values[types.length - 1] = new CompletionHandler<Object>() {
                                @Override
                                public void complete(Object result) {
                                    answer(callback, result);
                                }

                                @Override
                                public void setProgressData(Object value) {
                                    // Progress goes the same way as the final result, so the page
                                    // is never told the call has ended, unlike with DSBridge's
                                    // complete.
                                    answer(callback, value);
                                }
                            };
                        }
                        Object result = method.invoke(target, values);
                        return new JSONObject().put("code", 0).put("data", async ? JSONObject.NULL : result).toString();
                    }
                }
                return new JSONObject().put("code", -1).toString();
            } catch (Exception e) {
                return "{\"code\":-1}";
            }
        }

        private Object argument(Class<?> type, Object data) throws Exception {
            if (data == null || data == JSONObject.NULL) {
                return null;
            }
            if (type == JSONObject.class && !(data instanceof JSONObject)) {
                return new JSONObject(data.toString());
            }
            return type == String.class ? data.toString() : data;
        }

        private void answer(String callback, Object value) {
            if (callback != null && !callback.isEmpty()) {
                evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(value)) + ")");
            }
        }
    }
}
