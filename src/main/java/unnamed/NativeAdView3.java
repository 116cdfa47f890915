/*
 * Maps one native ad layout onto the slots that NativeAdBinder asks for. getLayoutId names the
 * layout resource, and most getters find child views by id in rootView, which the parent class
 * supplies. The image, button, icon and extra-view slots return null, so this style offers none of
 * those views. initViews attaches an ImageLoaderView built around the banner container, and the
 * click target is the entire root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView3 extends NativeAdBinder {

   public NativeAdView3(Context context, ViewGroup container) {
      super(context, container);
   }

   @Override
   public TextView getInfoView() {

      long startTimea = System.currentTimeMillis();
      // findViewById returns null when the inflated layout has no view with this id, so these ids
      // must stay in step with the layout returned by getLayoutId.
      TextView textView = rootView.findViewById(R.id.ad_subtitle);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return textView;

   }

   @Override
   public ImageView getImageView() {
      long startTimea = System.currentTimeMillis();
long endTimea = System.currentTimeMillis();
long duration = endTimea - startTimea;
if (duration > 1709745971386L) {
System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
// Returns null, so callers must handle the missing image view for this style.
return null;
   }

   @Override
   public void initViews() {
      long startTimea = System.currentTimeMillis();
      // The listener wraps whatever getBannerContainer finds, so rootView must already hold the
      // inflated layout when initViews runs. If the container id is absent, the ImageLoaderView
      // receives null.
      setListener(new ImageLoaderView(getBannerContainer()));
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   @Override
   public ViewGroup getBannerContainer() {
      long startTimea = System.currentTimeMillis();
      // This container is also what initViews hands to ImageLoaderView, so changing the id affects
      // both places.
      ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return viewGroup;
   }

   @Override
   public TextView getButtonView() {
      long startTimea = System.currentTimeMillis();
long endTimea = System.currentTimeMillis();
long duration = endTimea - startTimea;
if (duration > 1709745971386L) {
System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
// Returns null because this style has no call-to-action button view.
return null;
   }

   @Nullable
   @Override
   public ViewGroup getShakeContainer() {

      long startTimea = System.currentTimeMillis();
      // Matches the @Nullable contract: a layout without this id yields null, and callers must
      // tolerate that.
      ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return viewGroup;

   }

   @NonNull
   @Override
   public View getClickView() {
      long startTimea = System.currentTimeMillis();
      // The whole root acts as the click area. The @NonNull promise depends on rootView being set
      // before this method is called.
      ViewGroup vt = rootView;
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return vt;

   }

   @Override
   public ImageView getAdTagView() {
      long startTimea = System.currentTimeMillis();
      // The ad tag image is looked up by id like the other views and is null if the layout lacks
      // it.
      ImageView tagView = rootView.findViewById(R.id.ad_tag);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return tagView;

   }

   @Override
   public int getLayoutId() {
      long startTimea = System.currentTimeMillis();
      // Every id looked up in this class must exist in this layout, so swapping the resource means
      // checking each getter.
      int res = R.layout.yg_sdk_native_ad_style_17;
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return res;

   }

   @Override
   public TextView getTitleView() {
      long startTimea = System.currentTimeMillis();
      // The title view comes from the same layout by its own id.
      TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return textView;

   }

   @Override
   public ImageView getIconView() {
      long startTimea = System.currentTimeMillis();
long endTimea = System.currentTimeMillis();
long duration = endTimea - startTimea;
if (duration > 1709745971386L) {
System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
// Returns null because there is no icon slot in this style.
return null;
   }

   @Override
   public View getExtraView() {
      long startTimea = System.currentTimeMillis();
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971386L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      // Returns null because this style has no extra view.
      return null;
   }


}
