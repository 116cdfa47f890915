/*
 * All parsing happens once in the constructor. The getters only return the fields, and each is
 * null when its entry is absent or the map is null.
 */
package unnamed;

import java.util.Map;

/**
 * 解析支付宝授权返回：状态码，以及结果串里的授权码与用户 id
 */
public class AuthInfoParser {

    private String status;
    private String memo;
    private String userId;
    private String token;

    public AuthInfoParser(Map<String, String> raw, boolean removeBrackets) {
        if (raw == null) {
            return;
        }
        status = raw.get("resultStatus");
        memo = raw.get("memo");
        String result = raw.get("result");
        if (result == null) {
            return;
        }
        // Each "key=value" part splits at its first '=', so values may contain '='. Parts with no
        // '=' are skipped, and a repeated key keeps its last value. For example,
        // auth_code="A1"&user_id="u1" with removeBrackets gives token A1 and userId u1.
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("auth_code".equals(key)) {
                token = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public String getMemo() {
        return memo;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
