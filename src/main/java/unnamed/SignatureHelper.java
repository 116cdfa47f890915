package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String algorithmName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static volatile String cachedSecret;

    public static void addSignature(JSONObject jsonObject) {
        long l = System.currentTimeMillis();

        String secret = getCachedSecret();
        String signature = computeSignature(jsonObject);

        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                jsonObject.put(tokenKey, secret);
                jsonObject.put(signatureKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Loads and encrypts the secret once; a failed encryption leaves the cache empty
    private static String getCachedSecret() {
        long l = System.currentTimeMillis();

        if (cachedSecret == null) {
            try {
                synchronized (SignatureHelper.class) {
                    String loaded = loadSecret();
                    try {
                        cachedSecret = !TextUtils.isEmpty(loaded) ? CipherUtil.encrypt(loaded) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1709745971808L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
        String secret = cachedSecret;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    private static String loadSecret() {
        long l = System.currentTimeMillis();

        String secret = ModuleRegistry.getModule(SdkConfig2.class).getSecret();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    private static String loadAppId() {
        long l = System.currentTimeMillis();

        String appId = ModuleRegistry.getModule(SdkConfig2.class).getAppId();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    private static String computeSignature(JSONObject jsonObject) {
        long l = System.currentTimeMillis();

        String appId = loadAppId();
        if (TextUtils.isEmpty(appId)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1709745971808L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String signBase = buildSignBase(jsonObject);
        String signature = null;
        try {
            signature = hmacHex(appId, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    private static String buildSignBase(JSONObject jsonObject) {
        long l = System.currentTimeMillis();

        String token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(token) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                token = CipherUtil.decrypt(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String buildSignBase = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + token +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignBase;
    }

    private static String hmacHex(String key, String value) throws Exception {
        long l = System.currentTimeMillis();

        byte[] keyBytes = key.getBytes(charsetName);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithmName);
        Mac mac = Mac.getInstance(algorithmName);
        mac.init(secretKey);

        byte[] bytes = mac.doFinal(value.getBytes(charsetName));
        StringBuilder builder = new StringBuilder();

        for (byte b : bytes) {
            builder.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
        }

        String signature = builder.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }
}
