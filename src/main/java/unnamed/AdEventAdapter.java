/*
 * Implements every AdEventListener callback with a body that does no ad work, so a subclass can
 * override only the events it needs and inherit the rest. Each callback reads the system clock
 * twice in a row, subtracts the readings, and writes a line to standard output only when that
 * difference exceeds a fixed threshold. None of the callback arguments are read. The class has no
 * fields, so one instance can serve many ad sources without state carrying over between events.
 */
package unnamed;

/**
 * @description AdEventListener 的适配器类，提供一些空的实现。
 */
public class AdEventAdapter implements AdEventListener {

   @Override
   public void onAdDataReady(AdDataInfo adInfo) {
      // The elapsed value is the difference of two millisecond clock reads with no work between
      // them. The print below runs only when it exceeds the fixed threshold, and every callback in
      // this class repeats the same pattern.
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdImpression() {

      // onAdImpression receives no arguments, so a subclass learns only that the event happened,
      // not which ad it concerned.
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdAction(StatusInfo statusInfo) {
      // statusInfo is never read here, so a null value is harmless. A subclass that needs the
      // action details must override this method and read them itself.
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdDismissed() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdReward(StatusInfo statusInfo) {
      // The reward's statusInfo is ignored in the same way, so overriding is the only way to act
      // on a reward through this adapter.
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdPreloaded() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdExposed() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdShown() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdClicked() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdClosed() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdFailed(String errorMsg) {
      // errorMsg is never dereferenced, so a null or empty message passes through without error.
      // Overriding onAdFailed is the only way to see the failure text.
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdLoaded() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onSkippedVideo() {
      // The last callback follows the same timing-only pattern, so every event on this adapter
      // ends without side effects unless the threshold is passed.
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971195L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
