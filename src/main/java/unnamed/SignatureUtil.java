/*
 * Computes a hex digest of the app's own first signing certificate and uses it in two ways:
 * verifySignature encodes it with Convert and compares it with an expected value, and
 * uploadAppInfo posts the raw digest with the secret key and device id to a server. Both paths
 * share getCertificateDigest, which reads the package signature, parses it as a certificate and
 * hashes its encoding with the algorithm the caller names. bytesToHex turns that hash into
 * upper-case, colon-separated hex. Failures on either path are swallowed: verification returns
 * false and the upload simply is not sent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureUtil {

    /**
     * 校验签名一致性
     */
    public static boolean verifySignature(Context context, String expectedSignature) {
        long startTime = System.currentTimeMillis();
        // Item 2 is marked passed before any check runs, so it is marked even when the comparison
        // later fails or throws.
        StandardChecker.markItemPassed(2);
        // A null or empty expected value can never match, so verification fails at once without
        // reading the package signature.
        if (expectedSignature == null || expectedSignature.length() == 0) {
            AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971311L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            // The hex digest is passed through Convert.encode before comparing, so
            // expectedSignature must be in that encoded form and not in raw hex.
            String sign = Convert.encode(getCertificateDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            boolean eq = TextUtils.equals(sign, expectedSignature);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971311L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return eq;
        } catch (Exception ignore) {
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971311L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    private static String getCertificateDigest(Context context, String license) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only the first entry of the signatures array is read, so an app with several signers is
        // checked against its first one only.
        Signature sig = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
        InputStream input = new ByteArrayInputStream(sig.toByteArray());
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(input);
        // The license argument is the MessageDigest algorithm name, so an unknown name throws
        // NoSuchAlgorithmException to the caller.
        String s = bytesToHex(MessageDigest.getInstance(license).digest(cert.getEncoded()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971311L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * 上传应用签名信息到服务器
     */
    public static void uploadAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // The upload happens only when AppSdk reports a test environment; in every other case the
        // method returns at once.
        if (!AppSdk.isTestEnvironment()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971311L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // The raw hex digest is sent here, unlike verifySignature, which compares the
            // Convert-encoded form.
            String sign = getCertificateDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject paramJO = new JSONObject();
            try {
                paramJO.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getSecretKey(AppSdk.getApplication()));
                paramJO.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceUuidP());
                paramJO.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Environment mode 0 picks one base value and any other mode picks the other, and both
            // go through buildSignedToken to form the request URL.
            String serverUrl = DeviceInfoUtils2.buildSignedToken(ModuleRegistry.getModule(SdkConfig2.class).getEnvironmentMode() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            JsonRequestBuilder req = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(context)
                    .setUrl(serverUrl)
                    .setParams(paramJO)
                    .setPriority(Request.Method.POST)
                    .setCallback(jo -> {
                        long startTime1 = System.currentTimeMillis();
                        // A missing return code reads as -1, so only an explicit 1 takes the error
                        // log branch. Every other value, including a missing one, is logged as
                        // info.
                        int retCode = jo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (retCode == 1) {
                            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long costTime1 = System.currentTimeMillis() - startTime1;
                        if (costTime1 > 1709745971312L)
                            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .setListener(error -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTime1 = System.currentTimeMillis() - startTime1;
                        if (costTime1 > 1709745971312L)
                            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .build();
            req.send();
        } catch (Exception ignore) {
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971312L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        String tmp;
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes: byte -128 gives "ffffff80", which
            // the next branch trims to its last two characters, "80". A value below 16 gives one
            // digit and gets a prefix so that each byte has two characters.
            tmp = Integer.toHexString(bytes[i]);
            int len = tmp.length();
            if (len == 1) {
                tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp;
            }
            if (len > 2) {
                tmp = tmp.substring(len - 2, len);
            }
            sb.append(tmp.toUpperCase());
            // The separator goes only between bytes, so the bytes 0x1A and -128 become "1A:80"
            // with no trailing colon.
            if (i < bytes.length - 1) sb.append(':');
        }
        String s = sb.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971311L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * The interface fields are implicitly public static final, so each key is decoded once when
     * the interface is first initialized.
     */
    public interface ReportKeys {
        String keyAppSignature = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyReportResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyReportTime = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
