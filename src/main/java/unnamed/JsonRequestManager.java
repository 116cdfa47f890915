/*
 * Provides one lazily created, process-wide manager that wraps a single CacheablePostClient built
 * from AppSdk's application. There are three entry points: postJson forwards to postPayload,
 * postJsonAsync forwards to postAndCache, and sendEvent forwards an event key plus extras to
 * postWithExtras. The two post methods replace null listeners with lambdas that do nothing, so the
 * client always gets non-null callbacks. sendEvent supplies its own listeners, which discard both
 * the response and any VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {

   /**
    * Created once in the private constructor and shared by every request sent through the
    * singleton.
    */
   private CacheablePostClient requester;

   /**
    * Declared volatile so the double-checked locking below publishes a fully constructed manager
    * to other threads.
    */
   private static volatile JsonRequestManager instance;

   private JsonRequestManager() {
      // AppSdk.getApplication() is read only here, at the first getInstance call, so that call
      // fixes the application the client uses.
      requester = new CacheablePostClient(AppSdk.getApplication());
   }

   public static JsonRequestManager getInstance() {
      long startTimea = System.currentTimeMillis();
      // The outer check skips locking once the instance exists. The inner check, under the class
      // lock, stops two threads that both saw null from each creating a manager.
      if (instance == null) {
         synchronized (JsonRequestManager.class) {
            if (instance == null) {
               instance = new JsonRequestManager();
            }
         }
      }
      // The field is copied into a local so the method reads the volatile field only once more
      // before returning.
      JsonRequestManager jsonRequestManager = instance;
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971401L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return jsonRequestManager;

   }

   public void postJson(JSONObject jsonObject,
                        ApiCallbacks.SuccessListener<JSONObject> successListener,
                        ApiCallbacks.ErrorListener errorListener) {
      long startTimea = System.currentTimeMillis();
      // A null successListener is replaced with a lambda that only does the timing check, so
      // postPayload never receives a null callback.
      ApiCallbacks.SuccessListener<JSONObject> lis = successListener == null ? o -> {
         long startTimeIf = System.currentTimeMillis();
         long endTimeIf = System.currentTimeMillis();
         long durationIf = endTimeIf - startTimeIf;
         if (durationIf > 1709745971401L) {
            System.out.println(durationIf + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      } : successListener;
      // A null errorListener is handled the same way, so failures are dropped instead of reaching
      // a null callback.
      ApiCallbacks.ErrorListener errLis = errorListener == null ? volleyError -> {
         long startTimeIf = System.currentTimeMillis();
         long endTimeIf = System.currentTimeMillis();
         long durationIf = endTimeIf - startTimeIf;
         if (durationIf > 1709745971401L) {
            System.out.println(durationIf + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      } : errorListener;
      // This method returns nothing, so the caller sees a result only through lis or errLis.
      requester.postPayload(jsonObject, lis, errLis);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971401L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   public void sendEvent(String eventKey, JSONObject extraJson) {
      long startTimea = System.currentTimeMillis();
      // Both listeners passed here ignore their argument, so callers of sendEvent cannot learn
      // whether the event was accepted or failed.
      requester.postWithExtras(eventKey, extraJson, new ApiCallbacks.SuccessListener<JSONObject>() {
         @Override
         public void onSuccess(JSONObject response) {
            long startTimeb = System.currentTimeMillis();
            long endTimeb = System.currentTimeMillis();
            long durationb = endTimeb - startTimeb;
            if (durationb > 1709745971400L) {
               System.out.println(durationb + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
         }
      }, new ApiCallbacks.ErrorListener() {
         @Override
         public void onError(VolleyError error) {
            long startTimeb = System.currentTimeMillis();
            long endTimeb = System.currentTimeMillis();
            long durationb = endTimeb - startTimeb;
            if (durationb > 1709745971401L) {
               System.out.println(durationb + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
         }
      });
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971401L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   public void postJsonAsync(JSONObject jsonObject,
                             ApiCallbacks.SuccessListener<JSONObject> successListener,
                             ApiCallbacks.ErrorListener errorListener) {
      long startTimea = System.currentTimeMillis();
      // The null handling matches postJson. The two methods differ only in the client method they
      // call.
      ApiCallbacks.SuccessListener<JSONObject> lis = successListener == null ? o -> {
         long startTimeIf = System.currentTimeMillis();
         long endTimeIf = System.currentTimeMillis();
         long durationIf = endTimeIf - startTimeIf;
         if (durationIf > 1709745971401L) {
            System.out.println(durationIf + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      } : successListener;
      ApiCallbacks.ErrorListener errLis = errorListener == null ? volleyError -> {
         long startTimeIf = System.currentTimeMillis();
         long endTimeIf = System.currentTimeMillis();
         long durationIf = endTimeIf - startTimeIf;
         if (durationIf > 1709745971401L) {
            System.out.println(durationIf + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      } : errorListener;
      // Routes through postAndCache, whereas postJson uses postPayload.
      requester.postAndCache(jsonObject, lis, errLis);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971401L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }
}
