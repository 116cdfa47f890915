/*
 * Binds a native ad into a host container. If the ad has no view of its own, it builds an
 * ImageView (plain, circular or rounded, as the constructor chose) and loads the first image URL
 * asynchronously. When the bitmap arrives, it posts back to the container so the container's
 * height can be fitted to the bitmap. If the ad supplies its own view, that view is moved into the
 * container and resized after layout according to videoMode. The fields container, url, loadCount
 * and the layout-listener flag and counter are shared across display, the loader callbacks and the
 * layout listeners, so a binder serves one ad display.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告渲染器
 */
public class AdViewBinder extends AdImageBinderBase {
    /**
     * Log tag passed first to most AppLogger2 calls in this class.
     */
    public static final String TAG = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    // 记录加载次数
    private int loadCount;
    /**
     * A value of 1 (the DEFAULT_STYLE) makes fitBitmapToView cap tall images at a 16:9 height and
     * changes the ratio table in syncContainerHeight; any other value fits the whole image. The
     * initializer can read DEFAULT_STYLE, declared further down, because it is a compile-time
     * constant.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;
    /**
     * 0 routes an ad view to syncContainerHeight, 1 to adjustViewAspect; any other value adds the
     * view with no resizing. It is read only inside display, so it must be set before display is
     * called.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Every view this binder creates or receives is added here, and its measured width drives
     * every height calculation; display does nothing when it is null.
     */
    public ViewGroup container;
    /**
     * 是否是圆形,实现圆角功能
     */
    private boolean circle;
    // 默认图片样式
    public static final int DEFAULT_STYLE = 1;
    // 标志位：是否已添加布局监听，避免重复注册
    private boolean mIsLayoutListenerAdded = false;
    /**
     * Incremented by the deferred layout callback; only the call that sees 0 refits the bitmap.
     * Neither it nor mIsLayoutListenerAdded is ever reset, so on a given binder the deferred fit
     * can be registered and run at most once.
     */
    private final AtomicInteger mIsLayoutListenerAddedCounter = new AtomicInteger(0);
    /**
     * Delegates with circle false and a radius of -1, which makes createImageView fall through to
     * a plain ImageView.
     */
    public AdViewBinder(ViewGroup container) {
        this(container, false);
    }

    /**
     * Set from the first image URL in display and read again by cacheImage, so a retry reloads the
     * same address.
     */
    private String url;

    /**
     * A radius above 0 gives uniformly rounded corners; 0 or a negative value gives a plain
     * ImageView.
     */
    public AdViewBinder(ViewGroup container, int radius) {
        this(container, false, radius);
    }

    /**
     * When circle is true, createImageView builds a circular view and the radius is ignored.
     */
    public AdViewBinder(ViewGroup container, boolean circle) {
        this(container, circle, -1);
    }

    /**
     * 圆角半径，当circle为false时生效
     */
    private int cornerRadius;

    /**
     * 是否使用单独指定的圆角
     */
    private boolean useCustomCorders;

    /**
     * 左上角圆角
     */
    private int cornerTopLeft;

    /**
     * 右上角圆角
     */
    private int cornerTopRight;

    /**
     * 右下角圆角
     */
    private int cornerBottomRight;
    /**
     * 左下角圆角
     */
    private int cornerBottomLeft;

    /**
     * Resets loadCount to 0, so the first load failure is still allowed one retry.
     */
    public AdViewBinder(ViewGroup container, boolean circle, int cornerRadius) {
        this.container = container;
        this.circle = circle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Parameters arrive in the order top-left, bottom-right, bottom-left, top-right, not the order
     * they are stored or handed to setCusCorner, so callers must follow this signature.
     * cornerRadius is forced to -1 so that createImageView reaches the custom-corner branch.
     */
    public AdViewBinder(
            ViewGroup container, int cornerTopLeft, int cornerBottomRight
            , int cornerBottomLeft, int cornerTopRight
    ) {
        this.container = container;
        this.circle = false;
        this.useCustomCorders = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    private void retry(ImageLoadListener listener) {
        // Like every method here, this one takes a start time and prints the elapsed milliseconds
        // to standard output only when they exceed a fixed threshold; the pattern repeats
        // throughout.
        long startTime = System.currentTimeMillis();
        // The counter is bumped before it is checked and is never reset. The first failure makes
        // it 1 and reloads; a second failure makes it 2, logs an error and stops. That caps this
        // binder at two load attempts in total.
        loadCount += 1;
        AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            AppLogger2.error(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971373L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // Reloads url with the same listener, so a later success still fits the bitmap into the
        // ImageView that the first attempt created.
        cacheImage(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重试加载图片
     */
    public static void retryLoadImage(
            AdViewBinder parent,
            ImageLoadListener imageLoadListener
    ) {
        long startTime = System.currentTimeMillis();
        // Static entry used by the anonymous listener's onLoadFailed, which passes itself so the
        // same callbacks handle the retry.
        parent.retry(imageLoadListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整图片比例
     */
    public void fitBitmapToView(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        // Scales the container's height to the bitmap, using the container's current width as the
        // reference.
        AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        //调整布局高度
        int imgW = bitmap.getWidth();
        int imgH = bitmap.getHeight();
        //容器宽高
        int contW = container.getWidth();
        // A width of 0 means the container is not measured yet. Instead of sizing now, a one-shot
        // layout listener on the ImageView calls this method again once layout has happened. The
        // bitmap is still set below right away, so it shows before sizing.
        if (contW == 0) {
            // 已添加过监听时不再重复注册
            if (!mIsLayoutListenerAdded) {
                AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                // 标记为已添加，防止后续再添加
                mIsLayoutListenerAdded = true;
                // 只添加一次监听，监听视图最终布局
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    // Unregisters itself before refitting, and the counter check stops a second
                    // callback from refitting if the listener fires again before removal takes
                    // effect.
                    @Override
                    public void onLayoutChange(
                            View v, int left, int top,
                            int right, int bottom, int oldLeft,
                            int oldTop, int oldRight, int oldBottom
                    ) {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                                lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + left
                                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + top
                                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + right
                                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + bottom
                        );
                        // 移除监听，避免重复执行
                        // 核心：注册的当前监听对象，通过匿名内部类的this指向获取
                        imageView.removeOnLayoutChangeListener(this);
                        // 执行布局后的操作（获取最终宽度，计算最终高度）
                        if (mIsLayoutListenerAddedCounter.getAndIncrement() == 0) {
                            // 第一次执行
                            fitBitmapToView(bitmap, imageView);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745971373L) {
                            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else {
            // 默认缩放比例
            int contH = (int) (contW / ((float) 16 / 9));//理论高度
            // Worked example with contW 1080: contH is 1080 / 1.7777778 = 607. An 800x1000 image
            // has scale 0.8, so style 1 takes targetH 607 and keeps the CENTER_CROP from
            // createImageView. A 1200x800 image has scale 1.5, so targetH = 1080 / 1.5 = 720 with
            // FIT_XY.
            int targetH;
            double scale = imgW / (double) imgH;
            // With style 1, an image at most 0.8 wide-to-high is clamped to the 16:9 height and
            // cropped; wider images, and every image under other styles, take their full natural
            // height and are stretched to fill.
            if (imageStyle == 1) {
                if (scale <= 0.8) { // 4:5
                    AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + contH);
                    targetH = contH;
                } else {
                    // 全图
                    targetH = (int) (contW / scale);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + targetH);
                }
            } else {
                // 全图
                targetH = (int) (contW / scale);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + targetH);
            }
            AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + imgW
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + imgH
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + contW
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + targetH);
            // The height is written in every case, but a layout request is issued only when the
            // target differs from the 16:9 height; when they match, the new value waits for the
            // next layout pass.
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.height = targetH;
            if (contH != targetH) {
                AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + contH
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + targetH);
                container.requestLayout();//请求布局，
            }
        }
        // Runs on both branches, so on the deferred path the bitmap is set now and again when the
        // listener calls back.
        imageView.setImageBitmap(bitmap); //设置图片
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point. The ad either supplies its own view or a list of image URLs, and the two
     * branches below handle those cases.
     */
    @Override
    public void display(NativeAdData<?> nativeAdOf) {
        long startTime = System.currentTimeMillis();
        if (container == null || nativeAdOf == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971373L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View adView = nativeAdOf.getAdView();
        if (adView == null) {
            List<String> imageUrls = nativeAdOf.getImageUrls();
            // With no URLs there is nothing to show, so the container is left untouched.
            if (imageUrls == null || imageUrls.size() == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971373L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The ImageView is created before loading so that the success callback captures it and
            // the retry path reuses it.
            ImageView imageView = createImageView();
            // Only the first URL is shown; it is stored so that retries reload it.
            url = imageUrls.get(0);
            AppLogger2.info(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + url);
            cacheImage(
                    new ImageLoadListener() {
                        // Funnels the loaded bitmap into fitBitmapToView on the enclosing binder.
                        private void applyBitmap(Bitmap bitmap, ImageView imageView) {
                            long startTime = System.currentTimeMillis();
                            AdViewBinder.this.fitBitmapToView(bitmap, imageView);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709745971372L) {
                                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            // Posting to the container defers fitting to the container's message
                            // queue, so sizing and setImageBitmap run on the thread that owns the
                            // view. By then addView below has already run.
                            AdViewBinder.this.container.post(() -> applyBitmap(loadedImage, imageView));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709745971372L) {
                                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onLoadFailed(String imageUri, View view, FailReason failReason) {
                            long startTime = System.currentTimeMillis();
                            // Hands the same listener back for at most one more attempt, as
                            // limited by loadCount.
                            retryLoadImage(AdViewBinder.this, this);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709745971372L) {
                                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
            // Added right after the load starts, with MATCH_PARENT in both directions, so the
            // container can be laid out before the bitmap arrives and fitBitmapToView usually
            // finds a non-zero width.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // 先从旧父布局移除，避免被其他容器持有
            ViewUtils2.removeFromParent(adView);
            // The ad view is detached from any previous parent first, because addView needs a view
            // with no parent.
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 调整视频比例
            if (videoMode == 0) {
                // Mode 0 resizes the container around the view's measured aspect; mode 1 resizes
                // the content inside it.
                syncContainerHeight(adView);
            } else if (videoMode == 1) {
                adjustViewAspect(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整视频比例
     */
    public void adjustViewAspect(final View view) {
        long startTime = System.currentTimeMillis();
        // The listener stays registered across layout passes and is removed only in the branch
        // that changes sizes, so while targets already match the container, it keeps running on
        // each pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View adjustView = view;
                // For a MediaViewLayout, the inner content view is measured and resized rather
                // than the wrapper.
                if (view instanceof MediaViewLayout) {
                    adjustView = ((MediaViewLayout) view).getContentView();
                }
                int videoWidth = adjustView.getWidth();
                int videoHeight = adjustView.getHeight();
                // Skips passes where the content is unmeasured and waits for a later one.
                if (videoWidth == 0 || videoHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971373L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double videoRatio = (double) videoWidth / videoHeight;
                double ratio = videoRatio;
                boolean isVerticalScreen = false;
                // Height strictly below width counts as landscape and keeps its own ratio. Square
                // and portrait content use a 16:9 height band instead. Example with a 900-wide
                // container and 500x1000 content: targetHeight = 900 / 1.7777778 = 506, and
                // targetWidth = 506 * 0.5 = 253.
                if (videoHeight < videoWidth) {
                    // 横屏视频
                } else {
                    // 竖屏视频
                    ratio = 16f / 9f;
                    isVerticalScreen = true;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // ---------- FIT Center ---------
                //理论高度
                int targetHeight = (int) ((float) containerWidth / ratio);
                //理论宽度
                int targetWidth = (int) ((float) targetHeight * videoRatio);
                AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + videoWidth
                                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + videoHeight);
                AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + containerWidth
                                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);
                // Compares the targets against the container's size but writes them to the content
                // view's layout params.
                if (targetHeight != containerHeight || targetWidth != containerWidth) {
                    AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                            lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight
                                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + targetHeight);
                    // 修改视频的高度
                    adjustView.getLayoutParams().height = targetHeight;
                    // The width is kept proportional so that only the height band changes and the
                    // content is not distorted; a width of 0 leaves the existing layout width
                    // alone.
                    if (targetWidth != 0) {
                        // 修改宽度防止视频变形
                        adjustView.getLayoutParams().width = targetWidth;
                    }
                    // Portrait content is narrower than the 16:9 band, so the wrapper gets a
                    // background colour to fill the sides.
                    if (isVerticalScreen) {
                        // 因为改变视频为16:9需要给个背景色
                        view.setBackgroundColor(Color.parseColor(lll11li.li1llI1ll(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971373L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整容器高度以适配视频比例
     */
    public void syncContainerHeight(final View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // Returns while unmeasured and leaves the listener in place for the next pass.
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    return;
                }
                // Removed on the first measured pass, so unlike adjustViewAspect this resizes at
                // most once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoWidth = view.getWidth();
                int videoHeight = view.getHeight();
                double videoRatio = (double) videoWidth / videoHeight;
                double ratio = videoRatio;
                // Read through the static getter from inside the listener, so the style in effect
                // at layout time is used.
                boolean isVerticalRatio = AdViewBinder.getImageStyle(AdViewBinder.this) == 1;
                // Ratio table: landscape with style 1 keeps its own ratio; landscape with another
                // style uses 9:16, making the container taller than wide; portrait with style 1
                // uses 16:9; portrait with another style keeps its own ratio. With a 1080-wide
                // container, 2000x1000 content under style 1 gives 540, and 1600x900 under another
                // style gives 1080 / 0.5625 = 1920.
                if (videoHeight < videoWidth) {
                    // 横屏视频
                    if (!isVerticalRatio) {
                        ratio = 9f / 16f;
                    }
                } else {
                    // 竖屏视频
                    if (isVerticalRatio) {
                        ratio = 16f / 9f;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // ---------- FIT Center ---------
                //理论高度 = 总宽/视频比例
                int targetHeight = (int) ((float) containerWidth / ratio);
                AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + videoWidth
                                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + videoHeight);
                AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                        lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + containerWidth
                                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);
                // 高度不一致时修改容器高度
                if (targetHeight != containerHeight) {
                    AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                            lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight
                                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + targetHeight);
                    // 修改高度
                    container.getLayoutParams().height = targetHeight;
                    container.requestLayout();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971372L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置圆角或者圆的实现,主要用于处理，广告渲染时，确定需要是什么布局
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        // The checks are made in order: circle, then a positive uniform radius, then custom
        // corners, then a plain ImageView.
        if (circle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            // 设置当前为圆
            roundImageView.setAutoCircle(true);
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerRadius);
        } else if (useCustomCorders) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(
                    cornerTopLeft, cornerTopRight
                    , cornerBottomRight, cornerBottomLeft
            );
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale type; fitBitmapToView switches to FIT_XY when it fits
        // the full image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Only affects display calls made after it.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read when the bitmap is fitted or the ad view is laid out, so a change made after display
     * but before those callbacks still applies.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the layout listener in syncContainerHeight.
     */
    public static int getImageStyle(AdViewBinder adViewBinder) {
        long startTime = System.currentTimeMillis();
        int imageStyle = adViewBinder.imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Returns the binder's own counter object, so any change a caller makes to it affects whether
     * the deferred fit runs.
     */
    public static AtomicInteger getLayoutCounter(AdViewBinder adViewBinder) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = adViewBinder.mIsLayoutListenerAddedCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * 加载图片
     */
    private void cacheImage(ImageLoadCallback listener) {
        // Takes the wider ImageLoadCallback type, while display and retry pass an
        // ImageLoadListener.
        long startTime = System.currentTimeMillis();
        // A null or empty url starts no load, so the listener gets no callback at all, neither
        // success nor failure.
        if (!TextUtils.isEmpty(url)) {
            // Starts an asynchronous load of url using the options from
            // DownloadHelper.getConfig(); results arrive only through the listener.
            ImageLoader.getInstance().loadImage(
                    url, DownloadHelper.getConfig(), listener
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971373L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


}
