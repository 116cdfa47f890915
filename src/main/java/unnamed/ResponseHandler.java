/*
 * Handles a successful API reply by parsing the JSON into an AdResponse, logging its status
 * through SessionManager, and then loading a config string. When that load calls back, applyResult
 * marks the response validated if the string is non-empty. It then either asks the configured
 * FlagChecker for a verdict or applies the state directly with a null verdict.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements ApiCallbacks.SuccessListener {
    public final SessionManager manager;

    public ResponseHandler(SessionManager manager) {
        this.manager = manager;
    }

    private void applyResult(AdResponse response, String configUrl) {
        long start = System.currentTimeMillis();
        // 加载到的字符串非空时，标记为已验证
        if (!TextUtils.isEmpty(configUrl)) {
            // Only ever set to true here; an empty or null string leaves whatever the parser set.
            response.validated = true;
        }

        // 如果存在FlagChecker则获取结果，运行开关判断逻辑
        if (AppSdk.getConfig().getFlagChecker() != null) {
            AppSdk.getConfig().getFlagChecker().check(response, new ResponseFlagCallback(this, response));
        } else {
            // A null verdict means there is no FlagChecker; when there is one, the verdict arrives
            // later through ResponseFlagCallback.
            SessionManager.applyStateStatic(manager, response, null);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971328L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void handleResponse(JSONObject data) {
        long start = System.currentTimeMillis();
        AppLogger2.debug(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + data);

        AdResponse response = ConfigParser.parseExtendedConfig(data);

        // Set to 200 on this path, regardless of what the parser produced.
        response.statusCode = 200;
        // Captured before the config load, so the logged values are the parsed ones, not those
        // applyResult may change later.
        String configUrl = response.token;
        boolean isValidated = response.validated;

        // 记录接口请求状态
        SessionManager.logStatusStatic(
                manager, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), configUrl, isValidated, response.failCount, response.forced
        );

        // The lambda keeps the response so that applyResult can update the same object once the
        // config string arrives.
        ConfigLoader.getInstance().loadConfig(AppSdk.getApplication().getApplicationContext(), config -> applyResult(response, config));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971328L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onSuccess(Object data) {
        long start = System.currentTimeMillis();
        // A payload that is not a JSONObject throws ClassCastException here.
        handleResponse((JSONObject) data);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745971328L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
