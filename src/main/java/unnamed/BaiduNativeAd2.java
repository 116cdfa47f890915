/*
 * Adapts a Baidu NativeResponse to the app's NativeAdData contract. Getters read text, URLs and
 * the action type from the wrapped response. getAdView lazily builds and caches one XNativeView
 * bound to that response. prepareViews registers views with the response so that its exposure and
 * click callbacks reach reportLoad and reportClick. getAdView needs a non-null context, given in
 * the constructor or through setContext. measureView uses reflection to decide whether to call
 * prepareViews itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdData<NativeResponse> {

    /**
     * Read only by getAdView; while it is null, getAdView returns null instead of building a view.
     */
    private Context appContext;
    /**
     * Cached ad view, created on the first getAdView call that has a context and reused by every
     * later call.
     */
    private XNativeView nativeView;

    /**
     * Hands the response and listener to the base class, then stores the context through
     * setContext, so the view can later be built without a separate setContext call.
     */
    public BaiduNativeAd2(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }


    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed logo resource from this module, the same for every response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        // This timing check only prints when the measured span exceeds the fixed threshold; the
        // value already computed is returned either way, and the same pattern recurs in the other
        // methods.
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public void render() {
        // Does nothing apart from timing; the actual drawing happens when getAdView calls render
        // on the XNativeView.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Registration needs a response and at least one clickable view; with an empty or null
        // list the method returns without registering anything.
        if (data != null && clickableViews!=null && clickableViews.size() > 0) {
            // Fallback container: the first clickable view itself if it is a ViewGroup, otherwise
            // its parent.
            if (container == null) {
                View clickableView = clickableViews.get(0);
                if (clickableView instanceof ViewGroup) {
                    container = (ViewGroup) clickableView;
                } else if (clickableView.getParent() != null) {
                    container = (ViewGroup) clickableView.getParent();
                } else {
                    // A detached first view leaves the container null, and null is what gets
                    // registered and later used for the impression.
                    container=null;
                }
            }
            // A final copy is needed because the container parameter may have been reassigned
            // above, so the listener cannot capture it directly; onADExposed records the
            // impression against it.
            final View exposedView = container;
            // The same list is passed twice, so every clickable view is also registered for the
            // response's second view-list argument.
            data.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks reach the host only through this callback; union clicks below are
                    // ignored.
                    reportClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971745L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971745L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression on the registered container before notifying the
                    // host, so reportLoad is tied to exposure rather than to loading.
                    data.recordImpression(exposedView);
                    reportLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971745L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onADExposureFailed(int p0) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971745L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971745L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogoUrl() {
        long startTime = System.currentTimeMillis();
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call and stored in the inherited tags field; later calls
        // return that same list without reading the response again.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL takes precedence. For example, image "a" with multi-pics [b, c]
            // yields [a]. Without "a" the result is [b, c], and with neither it is an empty list.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    tags.addAll(data.getMultiPicUrls());
                }
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAdDesc() {
        long startTime = System.currentTimeMillis();
        // Built by StringDecoder rather than read from the response.
        String adDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDesc;
    }

    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        // Reads the response's description, while getTitle below reads its title.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The button text defaults to the detail string and switches to the download string when
        // isVideo is true.
        int btnTextRes =R.string.baidu_ad_btn_ad_detail;
        if (isVideo()) {
            btnTextRes= R.string.baidu_ad_btn_ad_download;
        }
        // Resolves the string through the application from AppSdk, not appContext, so it works
        // even when no context was set.
        String buttonText = AppSdk.getApplication().getResources().getString(btnTextRes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the action type equals 2; getButtonText depends on this result too.
        boolean isVideo = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    @Override
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Without a context no view can be built, so null is returned and nothing is cached.
        if (appContext == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971741L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            // The view is created once. The progress bar is styled gray on black at 1 dp before
            // the response is bound.
            nativeView = new XNativeView(appContext);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The item must be bound before render, since render draws the bound response.
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        XNativeView adView = nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void measureView(@NonNull ViewGroup adViewWithChildren, @NonNull View nativeView) {
        long startTime = System.currentTimeMillis();
        // Starts at true, so prepareViews is skipped unless the lookup below fails.
        boolean isExistMethod = true;
        // getDeclaredMethod looks only at methods declared directly in NativeAdData, not inherited
        // ones, and needs exactly the parameter types ViewGroup and List.
        try {
            // Falls back to prepareViews only when the base class lacks the method
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isExistMethod = false;
        }
        // Only when the lookup failed, the given nativeView becomes the sole clickable view and
        // adViewWithChildren is used as the container for registration.
        if (!isExistMethod) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(nativeView);
            prepareViews(adViewWithChildren, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the wrapped response as a plain Object so that callers need no Baidu type; ad itself
     * must not be null.
     */
    public static Object getResponse(BaiduNativeAd2 ad) {
        long startTime = System.currentTimeMillis();
        Object response = ad.data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Replacing the context after getAdView has built its view does not rebuild it; the cached
     * view keeps the context it was created with.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.appContext = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
