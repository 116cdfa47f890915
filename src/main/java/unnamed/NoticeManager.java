/*
 * Singleton that decides whether a blocking notice must be shown: an unusable-app screen or a
 * logout tip. Its flags are loaded from shared preferences at construction and refreshed by
 * onResponse from a server AdResponse. requestShow answers each AdCallback at once or parks it in
 * pendingCallbacks until onResponse flushes it. Callbacks set aside while a logout tip is up wait
 * in deferredCallbacks until dismiss resumes them, either through the privacy-policy check for a
 * registered activity or by calling proceed on each.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeManager {
   private static NoticeManager instance;
   private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * forceNotice and recordPending mirror the last saved config; saveConfig updates both together.
    */
   private boolean forceNotice;
   private boolean recordPending;
   /**
    * Set from the server's unusable flag and persisted by saveBlocked, so it survives restarts
    * through the constructor.
    */
   private boolean blocked = false;
   /**
    * Set true by either show method; only setNoticeShown resets it.
    */
   private boolean noticeShown = false;
   // Callbacks waiting for the first server response
   private List<AdCallback> pendingCallbacks;
   // Callbacks to resume once the notice has been dismissed
   private List<AdCallback> deferredCallbacks;
   /**
    * Null until the first status-200 response; requestShow uses null to decide whether waiting is
    * worthwhile.
    */
   private AdResponse response;
   /**
    * activity and callback are stored by register and cleared by dismiss.
    */
   private Activity activity;
   private AdListener3 callback;

   private NoticeManager() {
      // Flags default to false, so a fresh install starts unblocked with no forced notice.
      this.blocked = (new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))).getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.forceNotice = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      this.recordPending = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      // Wrapped with synchronizedList so individual add and clear calls lock the list.
      this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
      this.deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
   }

   /**
    * Marks the notice as shown before launching the tip activity from the application context.
    */
   private void showLogoutTip() {
      long t = System.currentTimeMillis();
      AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.noticeShown = true;
      LogoutTipActivity.start(AppSdk.getApplication());
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Needs this.response to be non-null, because the notice title and content are saved alongside
    * the flag; onResponse assigns it first.
    */
   private void saveBlocked(boolean blocked) {
      long t = System.currentTimeMillis();
      this.blocked = blocked;
      SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), blocked);
      prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.noticeTitle);
      prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.noticeContent);
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Creates the instance lazily under the class lock; the inner null check stops two racing
    * callers from both constructing it.
    */
   public static NoticeManager getInstance() {
      long t = System.currentTimeMillis();
      if (instance == null) {
         synchronized(NoticeManager.class) {
            if (instance == null) {
               instance = new NoticeManager();
            }
         }
      }

      NoticeManager result = instance;
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   private void showUnusableNotice() {
      long t = System.currentTimeMillis();
      AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.noticeShown = true;
      AppUnusableNoticeActivity.start(AppSdk.getApplication());
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Every queued callback gets the same answer, then the queue is emptied; an empty queue does
    * nothing.
    */
   private void flushPending(boolean show) {
      long t = System.currentTimeMillis();
      for (AdCallback callback : this.pendingCallbacks) {
         callback.onResult(show);
      }

      this.pendingCallbacks.clear();
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * A null interval is saved as 0, for example saveConfig(true, false, 0L) when the server omits
    * it.
    */
   private void applyAdConfig(AdResponse response) {
      long t = System.currentTimeMillis();
      boolean forceNotice = response.forceNotice;
      boolean recordPending = response.recordPending;
      Long interval = response.interval;
      this.saveConfig(forceNotice, recordPending, interval != null ? interval : 0L);
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Only a non-null response with status 200 updates state. Example: unusable true shows the
    * unusable notice and flushes with true. forceNotice alone shows the logout tip and flushes
    * with true. Neither flag set flushes with false. A failed response keeps the previous response
    * value.
    */
   public void onResponse(AdResponse adResponse) {
      long t = System.currentTimeMillis();
      AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (adResponse != null && adResponse.statusCode == 200) {
         this.response = adResponse;
         this.saveBlocked(adResponse.unusable);
         this.applyAdConfig(adResponse);
         if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
            if (adResponse.unusable) {
               this.showUnusableNotice();
            } else if (adResponse.forceNotice) {
               // recordPending was just refreshed by applyAdConfig, so it reflects this response.
               // Copying the pending callbacks lets dismiss resume them after the tip closes.
               if (this.recordPending) {
                  for (AdCallback callback : this.pendingCallbacks) {
                     this.deferredCallbacks.add(callback);
                  }
               }

               this.showLogoutTip();
            }

            this.flushPending(adResponse.unusable || adResponse.forceNotice);
         }

         long p = System.currentTimeMillis() - t;
         if (p > 1709745971335L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // On failure, waiting callbacks are released with false so callers are not left hanging.
         this.flushPending(false);
         AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adResponse == null ? null : adResponse.statusCode));
         long p1 = System.currentTimeMillis() - t;
         if (p1 > 1709745971335L) {
            System.out.println(p1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * True when either the unusable flag or the forced-notice flag is set.
    */
   public boolean shouldBlock() {
      long t = System.currentTimeMillis();
      boolean result = this.blocked || this.forceNotice;
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public boolean isNoticeShown() {
      long t = System.currentTimeMillis();
      boolean result = this.noticeShown;
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public void setNoticeShown(boolean show) {
      long t = System.currentTimeMillis();
      this.noticeShown = show;
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Stores the activity and callback only when not blocked and recordPending is on; otherwise the
    * call has no effect.
    */
   public void register(Activity activity, AdListener3 callback) {
      long t = System.currentTimeMillis();
      if (this.blocked) {
         long p = System.currentTimeMillis() - t;
         if (p > 1709745971335L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (!this.recordPending) {
         long pp = System.currentTimeMillis() - t;
         if (pp > 1709745971335L) {
            System.out.println(pp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         this.activity = activity;
         this.callback = callback;
         long p1 = System.currentTimeMillis() - t;
         if (p1 > 1709745971335L) {
            System.out.println(p1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * When the notice was shown and an activity is registered, control passes to the privacy-policy
    * check, and deferred callbacks are dropped without proceed. Otherwise each deferred callback
    * proceeds. The queue and registration are cleared in every case.
    */
   public void dismiss(boolean isShown) {
      long t = System.currentTimeMillis();
      if (isShown) {
         if (this.activity != null) {
            PrivacyManager.getInstance().checkPrivacyPolicy(this.activity, this.callback);
         } else {
            for (AdCallback c : this.deferredCallbacks) {
               c.proceed();
            }
         }
      }

      this.deferredCallbacks.clear();
      this.activity = null;
      this.callback = null;
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Updates the in-memory flags and forwards them, with the interval, to LogoutTipManager for
    * persistence.
    */
   public void saveConfig(boolean forceNotice, boolean recordPending, long interval) {
      long t = System.currentTimeMillis();
      this.forceNotice = forceNotice;
      this.recordPending = recordPending;
      LogoutTipManager.getInstance(AppSdk.getApplication()).saveState(forceNotice, recordPending, interval);
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971335L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Checks run in a fixed order: blocked, forced notice, session flag, then waiting for the
    * server. Example: on a first launch that is online, has no response yet and has not agreed to
    * the privacy policy, the callback is queued until onResponse.
    */
   public void requestShow(AdCallback callback) {
      long t = System.currentTimeMillis();
      AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.blocked);
      if (this.blocked) {
         this.showUnusableNotice();
         callback.onResult(true);
         long pp1 = System.currentTimeMillis() - t;
         if (pp1 > 1709745971335L) {
            System.out.println(pp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (this.forceNotice) {
         // Kept only when recordPending is on, so dismiss can resume it after the tip.
         if (this.recordPending) {
            this.deferredCallbacks.add(callback);
         }

         this.showLogoutTip();
         callback.onResult(true);
         long pp = System.currentTimeMillis() - t;
         if (pp > 1709745971335L) {
            System.out.println(pp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (SessionManager.getInstance().isFlagEnabled()) {
         AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         callback.onResult(false);
         long pp2 = System.currentTimeMillis() - t;
         if (pp2 > 1709745971335L) {
            System.out.println(pp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (DeviceInfo4.isNetworkConnected(AppSdk.getApplication().getApplicationContext()) && this.response == null && !PrivacyManager.getInstance().isAgreed()) {
         // Wait for the server response before deciding
         this.pendingCallbacks.add(callback);
         AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long p1 = System.currentTimeMillis() - t;
         if (p1 > 1709745971335L) {
            System.out.println(p1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // Offline, a response already known, or privacy already agreed: no notice is needed, so
         // the caller proceeds with false.
         AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         callback.onResult(false);
         long p2 = System.currentTimeMillis() - t;
         if (p2 > 1709745971335L) {
            System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
