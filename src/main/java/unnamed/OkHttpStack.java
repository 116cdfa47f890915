/*
 * Implements Volley's HttpStack on top of OkHttp. Each request is sent synchronously on a client
 * derived from the shared one with the request's timeout, and the OkHttp response is rebuilt as an
 * Apache HttpResponse with a status line, a streaming entity and copied headers. The Volley method
 * code decides which OkHttp verb and body are used.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack
  implements HttpStack
{
  private final OkHttpClient client;

  public OkHttpStack(OkHttpClient client)
  {
    this.client = client;
  }

  @Override
  public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
    throws IOException, AuthFailureError
  {
    int timeoutMs = request.getTimeoutMs();
    // newBuilder shares the base client's pool and settings, and one timeout value is applied to
    // connect, read and write; for example, 2500 ms bounds each phase separately.
    OkHttpClient client = this.client.newBuilder().readTimeout(timeoutMs, TimeUnit.MILLISECONDS).connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();

    okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
    // The request's own headers are added first and the additional headers after them; addHeader
    // appends, so a name present in both is sent twice.
    Iterator<Map.Entry<String, String>> headerIterator = request.getHeaders().entrySet().iterator();

    Map.Entry<String, String> entry;
    while(headerIterator.hasNext()) {
      entry = headerIterator.next();
      okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
    }

    headerIterator = additionalHeaders.entrySet().iterator();

    while(headerIterator.hasNext()) {
      entry = headerIterator.next();
      okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
    }

    setConnectionParametersForRequest(okHttpRequestBuilder, request);
    okhttp3.Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
    Call okHttpCall = client.newCall(okHttpRequest);
    // execute blocks the calling thread until headers arrive or the timeout fires, and network
    // failures surface as IOException.
    Response okHttpResponse = okHttpCall.execute();
    StatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
    BasicHttpResponse response = new BasicHttpResponse(responseStatus);
    response.setEntity(toEntity(okHttpResponse));
    Headers responseHeaders = okHttpResponse.headers();
    int i = 0;

    // Headers are copied by index, keeping repeated names as separate entries.
    for(int len = responseHeaders.size(); i < len; ++i) {
      String name = responseHeaders.name(i);
      String value = responseHeaders.value(i);
      if (name != null) {
        response.addHeader(new BasicHeader(name, value));
      }
    }

    return response;
  }

  private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request)
    throws IOException, AuthFailureError
  {
    // The codes follow Volley's Request.Method values: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5
    // OPTIONS, 6 TRACE and 7 PATCH.
    switch(request.getMethod()) {
    case -1:
      // -1: post only when a body is present
      byte[] postBody = request.getPostBody();
      // Without a body no verb is set, and the builder keeps its default GET.
      if (postBody != null) {
        MediaType mediaType = MediaType.parse(request.getPostBodyContentType());
        builder.post(RequestBody.create(mediaType, postBody));
      }
      break;
    case 0:
      builder.get();
      break;
    case 1:
      builder.post(buildRequestBody(request));
      break;
    case 2:
      builder.put(buildRequestBody(request));
      break;
    case 3:
      builder.delete();
      break;
    case 4:
      builder.head();
      break;
    case 5:
      builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
      break;
    case 6:
      builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
      break;
    case 7:
      builder.patch(buildRequestBody(request));
      break;
    default:
      throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

  }

  private static RequestBody buildRequestBody(com.android.volley.Request<?> r)
    throws AuthFailureError
  {
    byte[] body = r.getBody();
    // Returns null when the request has no body.
    if (body == null) {
      return null;
    } else {
      MediaType mediaType = MediaType.parse(r.getBodyContentType());
      return RequestBody.create(mediaType, body);
    }
  }

  private static ProtocolVersion toProtocolVersion(Protocol protocol) {
    // Any Protocol constant other than these four throws IllegalAccessError.
    switch(protocol) {
    case HTTP_1_0:
      return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
    case HTTP_1_1:
      return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
    case SPDY_3:
      return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
    case HTTP_2:
      return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
    default:
      throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private static HttpEntity toEntity(Response response) throws IOException {
    BasicHttpEntity entity = new BasicHttpEntity();
    ResponseBody body = response.body();
    // The entity wraps the live body stream, so the caller that reads it is responsible for
    // consuming or closing it.
    entity.setContent(body.byteStream());
    // OkHttp reports -1 here when the length is unknown.
    entity.setContentLength(body.contentLength());
    entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
    if (body.contentType() != null) {
      // type() keeps only the top-level type, so "application/json; charset=utf-8" is stored as
      // "application".
      entity.setContentType(body.contentType().type());
    }

    return entity;
  }
}
