/*
 * Adds close handling to a native ad view built on NativeAdBase. After the base class binds the ad
 * data, the close button is shown and wired up. A tap removes the ad's root view, and in some
 * cases its parent container too. It then notifies the ad's listener and reports the click to the
 * analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBinder extends NativeAdBase {
   public NativeAdBinder(Context context, ViewGroup rootView) {
      super(context, rootView);
   }

   @Override
   public void setNativeDate(NativeAdData<?> dateVo) {
      long t = System.currentTimeMillis();
      super.setNativeDate(dateVo);
      View shut = this.getCloseButton();
      // With null data or no close button, the button keeps whatever state the base class left.
      // The lambda captures this dateVo, so each rebind installs a listener for the new data.
      if (dateVo != null && shut != null) {
         shut.setVisibility(View.VISIBLE);
         shut.setOnClickListener((v) -> this.onCloseClicked(dateVo, v));
      }

      long p = System.currentTimeMillis() - t;
      if (p > 1709745971375L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @SensorsDataInstrumented
   private void onCloseClicked(NativeAdData<?> dateVo, View v) {
      long t = System.currentTimeMillis();
      // The parent is read before the root view is removed, so the container check still sees the
      // original layout.
      ViewGroup layout = (ViewGroup)this.rootView.getParent();
      if (layout != null) {
         try {
            String clsName = layout.getClass().getName();
            // The parent container is removed only when its class name equals one of four decoded
            // names. Any exception is swallowed so the root view removal below still runs.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsName)) {
               ViewUtils2.removeFromParent(layout);
            }
         } catch (Exception ignored) {
         }
      }

      try {
         ViewUtils2.removeFromParent(this.rootView);
      } catch (Exception ignored) {
      }

      // dateVo is non-null here because the click listener is only attached when it is non-null.
      AdListener listener = dateVo.getListener();
      if (listener != null) {
         listener.onAdClosed();
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      long p = System.currentTimeMillis() - t;
      if (p > 1709745971376L) {
         System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
