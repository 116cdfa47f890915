/*
 * Adapts OkHttp call lifecycle events to the static AdTimerRegistry methods, keyed by the request
 * URL of the call. The factory from get() builds a new listener for every call, so the callUrl
 * field belongs to one call only. callStart must run first, because it sets callUrl; until then
 * each handler passes null. Every handler calls the EventListener super method first, then the
 * registry, and then times itself in milliseconds, printing the elapsed value only when it exceeds
 * a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds per-call state, so one instance must not be shared across calls.
 */
public class CallTimingListener extends EventListener {

  /**
   * Returns an EventListener.Factory for OkHttpClient; the factory itself holds no state and can
   * be shared by every call the client makes.
   */
  public static Factory get() {
    long nstime = System.currentTimeMillis();
    Factory res = new Factory() {
      @Override
      public EventListener create(Call call) {
        long j = System.currentTimeMillis();
        CallTimingListener c = new CallTimingListener();
        long v = System.currentTimeMillis() - j;
        // The constant folds to 1709745971812 because 43242 - 43242 is 0; with start at 1000 and
        // end at 1003, v is 3 and nothing is printed.
        if (v > (43242 - 43242 + 1709745971812L)) {
          System.out.println(v + StringDecoder.decode(new byte[] {
          }, new byte[] {
          }));
        }
        return c;
      }
    };
    // Times only the building of the anonymous factory, not any later create() call.
    long v = System.currentTimeMillis() - nstime;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
    return res;
  }

  // URL of the current call, passed to the registry on each event.
  private String callUrl;

  /**
   * Runs after a call has completed, and passes the URL stored by callStart.
   */
  @Override
  public void callEnd(Call call) {
    long j = System.currentTimeMillis();
    super.callEnd(call);
    AdTimerRegistry.cancelItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Covers failures of the whole call; its registry method differs from the one used by callEnd.
   */
  @Override
  public void callFailed(Call call, IOException ioe) {
    long j = System.currentTimeMillis();
    super.callFailed(call, ioe);
    AdTimerRegistry.restartItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Must run before every other handler, since it is the only place callUrl is set.
   */
  @Override
  public void callStart(Call call) {
    long j = System.currentTimeMillis();
    super.callStart(call);
    // Stores the full URL string, including any query, so two calls differ in key whenever their
    // URLs differ.
    callUrl = call.request().url().toString();
    AdTimerRegistry.dismiss(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Runs once a socket connects, before any TLS handshake finishes for plain connections.
   */
  @Override
  public void connectEnd(
      Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    long j = System.currentTimeMillis();
    super.connectEnd(call, inetSocketAddress, proxy, protocol);
    AdTimerRegistry.reset(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Passes nothing to the registry, so after a failed connect attempt the registry state stays as
   * connectStart left it.
   */
  @Override
  public void connectFailed(
      Call call,
      InetSocketAddress inetSocketAddress,
      Proxy proxy,
      Protocol protocol,
      IOException ioe) {
    long j = System.currentTimeMillis();
    super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * May run more than once per call if OkHttp tries several routes, so waitItem can receive the
   * same URL repeatedly.
   */
  @Override
  public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    long j = System.currentTimeMillis();
    super.connectStart(call, inetSocketAddress, proxy);
    AdTimerRegistry.waitItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Has no registry call, so reusing a pooled connection leaves the registry untouched here.
   */
  @Override
  public void connectionAcquired(Call call, Connection connection) {
    long j = System.currentTimeMillis();
    super.connectionAcquired(call, connection);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Like connectionAcquired, only the super call and the timing check run.
   */
  @Override
  public void connectionReleased(Call call, Connection connection) {
    long j = System.currentTimeMillis();
    super.connectionReleased(call, connection);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Receives the resolved addresses but uses only callUrl; the address list is not read.
   */
  @Override
  public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    long j = System.currentTimeMillis();
    super.dnsEnd(call, domainName, inetAddressList);
    AdTimerRegistry.startItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * OkHttp skips DNS events when a pooled connection is reused, so finishItem is then not called
   * for that call.
   */
  @Override
  public void dnsStart(Call call, String domainName) {
    long j = System.currentTimeMillis();
    super.dnsStart(call, domainName);
    AdTimerRegistry.finishItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Fires only for requests that carry a body.
   */
  @Override
  public void requestBodyEnd(Call call, long byteCount) {
    long j = System.currentTimeMillis();
    super.requestBodyEnd(call, byteCount);
    AdTimerRegistry.resume(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Not fired for bodiless requests such as GET, so release is skipped for them.
   */
  @Override
  public void requestBodyStart(Call call) {
    long j = System.currentTimeMillis();
    super.requestBodyStart(call);
    AdTimerRegistry.release(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * The request passed in is not read; the stored URL from callStart is used instead.
   */
  @Override
  public void requestHeadersEnd(Call call, Request request) {
    long j = System.currentTimeMillis();
    super.requestHeadersEnd(call, request);
    AdTimerRegistry.clearItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Runs before the headers are written, once for each network request the call sends.
   */
  @Override
  public void requestHeadersStart(Call call) {
    long j = System.currentTimeMillis();
    super.requestHeadersStart(call);
    AdTimerRegistry.destroyItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Fires after the response body has been read to its end.
   */
  @Override
  public void responseBodyEnd(Call call, long byteCount) {
    long j = System.currentTimeMillis();
    super.responseBodyEnd(call, byteCount);
    AdTimerRegistry.pause(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Fires when the caller starts reading the response body.
   */
  @Override
  public void responseBodyStart(Call call) {
    long j = System.currentTimeMillis();
    super.responseBodyStart(call);
    AdTimerRegistry.releaseItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * The response object is not read; only callUrl goes to the registry.
   */
  @Override
  public void responseHeadersEnd(Call call, Response response) {
    long j = System.currentTimeMillis();
    super.responseHeadersEnd(call, response);
    AdTimerRegistry.suspendItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Runs before response headers are read, after the request has been written.
   */
  @Override
  public void responseHeadersStart(Call call) {
    long j = System.currentTimeMillis();
    super.responseHeadersStart(call);
    AdTimerRegistry.stop(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Fires only for HTTPS connections, after the TLS handshake succeeds.
   */
  @Override
  public void secureConnectEnd(Call call, Handshake handshake) {
    long j = System.currentTimeMillis();
    super.secureConnectEnd(call, handshake);
    AdTimerRegistry.flushItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }

  /**
   * Like secureConnectEnd, never reached for plain HTTP connections.
   */
  @Override
  public void secureConnectStart(Call call) {
    long j = System.currentTimeMillis();
    super.secureConnectStart(call);
    AdTimerRegistry.resumeItem(callUrl);
    long v = System.currentTimeMillis() - j;
    if (v > (43242 - 43242 + 1709745971812L)) {
      System.out.println(v + StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
    }
  }
}
