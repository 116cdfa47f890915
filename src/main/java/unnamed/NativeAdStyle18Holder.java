/*
 * Supplies the view lookups for native ad layout style 18 to the NativeAdBinder base class. Each
 * getter finds a child of the inherited rootView by resource id, and the image, close button and
 * logo getters return null because this layout provides none of them. The button getter hands back
 * the same TextView as the info getter, and the whole root acts as the click target. initViews
 * wraps the banner container in an ImageLoaderView and passes it to setListener. Every method
 * times its body and prints the duration only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18Holder extends NativeAdBinder {
    /**
     * Context and container are passed straight to the base class; rootView, which every getter
     * below reads, is inherited from it.
     */
    public NativeAdStyle18Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        try {
            // The info text is the view with id tv_ad_title in this layout.
            return this.rootView.findViewById(R.id.tv_ad_title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        try {
            // Null here means this layout has no separate image view.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        try {
            // Depends on rootView already holding the inflated layout, because getBannerContainer
            // looks up fl_ad_img inside it.
            setListener(new ImageLoaderView(getBannerContainer()));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return this.rootView.findViewById(R.id.fl_ad_img);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        try {
            // Delegates, so the button and the info text are the same TextView instance and any
            // text or listener set on one affects the other.
            return getInfoView();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        try {
            // The entire root view is the click target. The @NonNull promise holds only once
            // rootView has been set.
            return this.rootView;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return this.rootView.findViewById(R.id.iv_tag);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        try {
            // The layout id returned here must contain tv_ad_title, fl_ad_img, iv_tag and
            // tv_ad_icon_name, or the lookups above return null.
            return R.layout.yg_sdk_native_ad_style_18;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            // The title comes from tv_ad_icon_name, a different view from the tv_ad_title used for
            // the info text.
            return this.rootView.findViewById(R.id.tv_ad_icon_name);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButtonView() {
        long startTime = System.currentTimeMillis();
        try {
            // Null: this layout offers no close button.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971386L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
