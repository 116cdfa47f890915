/*
 * Abstract native-ad renderer: it inflates the layout a subclass names, fills the subclass's views
 * from a NativeAdData, and hands those views back to the data object for exposure and click
 * tracking. The constructor inflates rootView and then calls initViews, so subclass view getters
 * and initViews run before the subclass constructor body finishes and must rely only on rootView.
 * setExtras, setShakeEnabled, setStyleType and setListener only store state, and setNativeDate
 * reads it, so they take effect only when called before it. setNativeDate binds text, icon, image
 * and an optional shake layer, tags the banner container and then starts exposure on it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdBase implements AdView2 {
    public static final boolean DEBUG_MODE = true;
    public static final boolean RELEASE_MODE = false;

    /**
     * Always the application context, taken in the constructor, so keeping it in this long-lived
     * object does not hold the caller's Activity.
     */
    private Context context;
    /**
     * Set once in the constructor; every subclass view lookup goes through this, so it must not be
     * replaced after initViews.
     */
    public ViewGroup rootView;
    private boolean shakeEnabled;
    public boolean clickable;
    /**
     * Set only by setExtras; pickText prefers it over fallbackText whenever it is non-empty.
     */
    private String primaryText; // 普通文术
    private String fallbackText; // 降级文案
    /**
     * Read only in setNativeDate: style 51 uses the overlay shake layer when no shake container
     * exists.
     */
    private int styleType;
    /**
     * Receives onDataReady from setNativeDate; initViews may fill it in, and a later setListener
     * call replaces it.
     */
    public NativeAdListener nativeListener;
    public boolean ready;
    public boolean interactive;

    public NativeAdBase(Context context, ViewGroup extras) {
        this.context = context.getApplicationContext();
        // attachToRoot is false, so extras only supplies layout-param rules and the caller must
        // add rootView itself; getLayoutId is a subclass override called while that subclass is
        // still under construction.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), extras, false);
        // Runs after rootView is assigned, so overrides may call findViewById on it safely.
        initViews();
    }

    /**
     * Used for the info view: it returns the ad title when it is non-empty, otherwise the extras
     * text from pickText, which may still be null if neither extra was supplied.
     */
    private String resolveDescription(NativeAdData<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        String description = data.getAdTitle();
        if (TextUtils.isEmpty(description)) {
            description = pickText();
        }
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return description;
    }

    /**
     * Same fallback as resolveDescription, but starting from the ad's title rather than its ad
     * title.
     */
    private String resolveTitle(NativeAdData<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = pickText();
        }
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return title;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty primaryText falls through to
     * fallbackText even if that is also empty or null.
     */
    private String pickText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = !TextUtils.isEmpty(primaryText) ? primaryText : fallbackText;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return text;
    }

    /**
     * The overlay needs the banner's measured size and position, which are only known after
     * layout, so the work is deferred to a global-layout callback.
     */
    private void addShakeLayer() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.debug(null, StringDecoder.decode(new byte[0], new byte[0]));
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                // Removed first so the overlay is added only once; later layout passes would
                // otherwise stack more layers.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Requires the banner container to sit inside a ViewGroup by then; a null parent
                // fails at addView below.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View layerView = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The layer gets the container's measured width and height, and setX/setY below
                // place it exactly over the container within the same parent.
                parent.addView(layerView, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                layerView.setX(bannerContainer.getX());
                layerView.setY(bannerContainer.getY());
                long temp = System.currentTimeMillis() - currentTimeMillis;
                if (temp > 1709745971376L) {
                    System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
                }
            }
        });

        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    /**
     * 设置广告扩展信息
     *
     * @param extras 扩展
     */
    public void setExtras(Map<String, String> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty map leaves any earlier primaryText and fallbackText untouched; a key
        // missing from a non-empty map sets that text to null.
        if (extras != null && extras.size() > 0) {
            this.primaryText = extras.get (StringDecoder.decode(new byte[0], new byte[0]));
            this.fallbackText = extras.get (StringDecoder.decode(new byte[0], new byte[0]));
            AppLogger2.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + primaryText + StringDecoder.decode(new byte[0], new byte[0]) + fallbackText);
        }
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }


    //start 布局相关

    @Override
    public ImageView getImageView() {
        // Defaults to no large image view; setNativeDate and collectClickViews skip null views, so
        // subclasses override this only if their layout has one.
        long currentTimeMillis = System.currentTimeMillis();
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return null;
    }


    public void setListener(NativeAdListener adBinder) {
        long currentTimeMillis = System.currentTimeMillis();
        this.nativeListener = adBinder;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    /**
     * 不同样式布局添加摇一摇广告
     */
    public void setShakeEnabled(boolean isShakeShow) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeEnabled = isShakeShow;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    /**
     * Default setup: if the subclass has a logo view, an ImageLoadingListener for it becomes the
     * listener; subclasses may replace this entirely.
     */
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setListener(new ImageLoadingListener(logoView));
        }
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    /**
     * Lets collectClickViews pass optional getters directly; null sources are dropped, but nothing
     * stops the same view from being added twice.
     */
    public void addIfNotNull(List<View> target, final View source) {
        long currentTimeMillis = System.currentTimeMillis();
        if (source != null) {
            target.add(source);
        }
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return context;
    }

    @Override
    public void setClickable(boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickable = value;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    /**
     * 设置样式
     */
    public void setStyleType(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        this.styleType = type;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return null;
    }

    /**
     * Unchecked cast: a caller that asks for a more specific ViewGroup type than the inflated root
     * gets a ClassCastException at the assignment site.
     */
    @Override
    public <T extends ViewGroup> T getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return (T) rootView;
    }

    /**
     * Order is button, banner, image, title, info, then the call-to-action view; only non-null
     * views are included, and the list is passed to startExposure as the clickable views.
     */
    public List<View> collectClickViews() {
        long currentTimeMillis = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getButtonView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getImageView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getInfoView());
        addIfNotNull(clickViews, getCtaView());
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return clickViews;
    }

    @Override
    public void setReady(boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready = ready;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return null;
    }

    public NativeAdListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
        return nativeListener;
    }

    //end 布局相关


    /**
     * 设置数据
     */
    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger2.info(null, StringDecoder.decode(new byte[0], new byte[0]));
        // Null data returns before any view, tag or exposure changes, leaving the previous binding
        // in place.
        if (data == null) {
            long temp = System.currentTimeMillis() - currentTimeMillis;
            if (temp > 1709745971376L) {
                System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
            }
            return;
        }
        TextView titleView;
        titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(data));
        }
        TextView subtitle;
        subtitle = getSubtitleView();
        if (subtitle != null) {
            String description = data.getDescription();
            // An empty description hides the subtitle with GONE so it takes no space; a later
            // non-empty one makes it visible again.
            if (TextUtils.isEmpty(description)) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(description);
            }
        }

        ImageView iconView;
        // A local icon resource wins over the logo URL; if neither is set the icon view is hidden.
        // ViewUtils2 is passed the icon view even when it is null.
        if (data.getIconRes() != 0) { // 优先自定义本地icon
            iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(data.getIconRes());
            }
            ViewUtils2.show(iconView);
        } else if (!TextUtils.isEmpty(data.getLogoUrl())) {
            iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().load(data.getLogoUrl(), iconView, DownloadHelper.getConfig());
            }
            ViewUtils2.show(iconView);
        } else {
            ViewUtils2.hide(getIconView());
        }
        TextView actionView;
        actionView = getButtonView();
        if (actionView != null) {
            actionView.setText(data.getButtonText());
        }
        TextView infoView = getInfoView();
        if (infoView != null) {
            // The info view shows the ad title with the extras fallback, not the description used
            // for the subtitle.
            infoView.setText(resolveDescription(data));
        }
        if (nativeListener != null) {
            // Called after the text views are filled but before images load and before exposure
            // starts.
            nativeListener.onDataReady(data);
        }
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            // A subclass-provided container gets the shake layer inflated directly into it; only
            // without one, and only for style 51, is the overlay built.
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (styleType == 51) {
                addShakeLayer();
            }
        }
        ImageView imageView = getImageView();
        if (imageView != null) {
            String iconUrl = data.getIconUrl();
            // Falls back to the first entry of the image list; for example, with no icon URL and
            // images [a, b], a is loaded.
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> imagesUrl = data.getImageUrls();
                if (imagesUrl != null && imagesUrl.size() > 0) {
                    iconUrl = imagesUrl.get(0);
                }
            }

            if (iconUrl != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(iconUrl, imageView, DownloadHelper.getConfig());
            } else {
                // INVISIBLE rather than GONE, so the image keeps its space in the layout when
                // there is no URL.
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup bannerContainer = getBannerContainer();
        // Must be non-null here, because both tags are set without a check; they store the layout
        // id and this renderer on the banner container.
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup rootView = getRootView ();
        // The order matters: the data gets this renderer first, then exposure is attached to the
        // banner and root, then started with the clickable views.
        data.setContainer(this);
        data.attachExposure(bannerContainer, rootView);
        data.startExposure(bannerContainer, clickViews);
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }

    @Override
    public void setInteractive(boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        this.interactive = b;
        long temp = System.currentTimeMillis() - currentTimeMillis;
        if (temp > 1709745971376L) {
            System.out.println((temp + StringDecoder.decode(new byte[0], new byte[0])));
        }
    }
}
