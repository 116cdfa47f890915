/*
 * Sends a map of string pairs as a URL-encoded form body to an HTTP or HTTPS address and writes
 * each response line to the debug log. postForm builds the body, opens the connection through
 * openTrustedConnection, writes the body, then reads the reply to the end; nothing is returned to
 * the caller. Every failure, from socket setup, encoding or the server, surfaces as one of the
 * declared checked exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * 使用{@link HttpURLConnection}或者{@link URLConnection}简介调用特定http
 */
public class HttpFormPoster {

    /**
     * 超时时间
     */
    private static final int timeoutMillis = 3000;

    /**
     * 打印标签
     */
    private static final String logTag = StringObfuscator.decode(new byte[]{}, new byte[]{});

    /**
     * Opens a connection with a 3000 ms limit on both connecting and reading; HTTPS connections
     * additionally get a socket factory from a freshly initialised SSLContext.
     */
    private static URLConnection openTrustedConnection(URL url)
            throws
            IOException,
            NoSuchAlgorithmException,
            KeyManagementException {
        URLConnection connection = url.openConnection();

        if (connection instanceof HttpsURLConnection) {
            // The empty KeyManager array means no client certificate is offered during the
            // handshake.
            SSLContext ctx = SSLContext.getInstance(StringObfuscator.decode(new byte[]{}, new byte[]{}));
            // 使用系统默认的证书校验
            ctx.init(new KeyManager[0], null,
                    new SecureRandom());
            SSLSocketFactory factory = ctx.getSocketFactory();
            HttpsURLConnection
                    httpsURLConnection = (HttpsURLConnection) connection;
            httpsURLConnection.setSSLSocketFactory(factory);
        }
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        return connection;
    }

    /**
     * Keys and values are cast to String, so a map holding any other type fails with
     * ClassCastException part-way through the body. Pairs are joined in the map's own iteration
     * order, for example {a=1, b=x y} gives a body like a=1&b=x+y. An empty map still sends a
     * request with an empty body.
     */
    public static void postForm(Map<?, ?> data, URL url)
            throws
            UnsupportedEncodingException,
            IOException,
            KeyManagementException,
            NoSuchAlgorithmException {

        URLConnection connection = openTrustedConnection(url);

        StringBuilder postData = new StringBuilder();
        Iterator<?> iterator = data.keySet().iterator();

        while (iterator.hasNext()) {
            // Adding the separator only once the buffer is non-empty keeps a leading '&' out of
            // the body.
            if (postData.length() != 0) {
                postData.append('&');
            }
            String key = (String) iterator.next();
            postData.append(URLEncoder.encode(key,
                    StringObfuscator.decode(new byte[]{}, new byte[]{})));
            postData.append('=');
            postData.append(URLEncoder.encode((String) data.get(key),
                    StringObfuscator.decode(new byte[]{}, new byte[]{})));
        }

        // Enabling output is what lets the body be written; for an HTTP connection this also makes
        // the request a POST.
        connection.setDoOutput(true);
        OutputStreamWriter writer =
                new OutputStreamWriter(connection.getOutputStream());
        LogHelper.logDebug(logTag, StringObfuscator.decode(new byte[]{}, new byte[]{}));
        writer.write(postData.toString());
        writer.flush();
        // The body must be flushed and closed before the response stream is requested;
        // getInputStream throws IOException for an error status, so such a reply is never logged.
        writer.close();

        LogHelper.logDebug(logTag, StringObfuscator.decode(new byte[]{}, new byte[]{}));
        // Get the response
        BufferedReader reader = new BufferedReader (
                new InputStreamReader(connection.getInputStream()));
        String responseLine;
        // The response is only drained into the log line by line, with nothing kept or parsed.
        while ((responseLine = reader.readLine()) != null) {
            LogHelper.logDebug(logTag, responseLine);
        }
        reader.close();
    }

}
