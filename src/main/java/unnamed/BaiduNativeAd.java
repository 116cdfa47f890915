/*
 * Adapts a Baidu NativeResponse to the NativeAdData contract, so the ad layer can read title,
 * images, icon, logo and button text without touching the Baidu type. Most getters read the
 * wrapped response directly, while the image list is built once and cached in the inherited tags
 * field. Click and exposure tracking starts in prepareViews, which registers the container and
 * clickable views with the response and forwards its callbacks to the base class's reportClick and
 * reportLoad. measureView checks by reflection whether NativeAdData declares a given (ViewGroup,
 * List) method and, only when it does not, falls back to prepareViews with the single click view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdData<NativeResponse> {

    public BaiduNativeAd(NativeResponse data, AdListener adLoadListener) {
        super(data, adLoadListener);
    }

    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String s = data.getDesc();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A bundled mipmap resource, not a downloaded image, so it is always available even when
        // getIconUrl returns nothing.
        int i = R.mipmap.ygsdk_baidu_ad_logo;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String s = data.getTitle();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call and then reused, so later calls return the same
        // instance. An empty result is cached too and is not rebuilt on later calls.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single main image wins. The multi-picture list is used only when the main image
            // URL is null or empty, so the result holds either one URL or the whole multi-picture
            // list, never both.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    tags.addAll(data.getMultiPicUrls());
                }
            }
        }
        List<String> listOfString = tags;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listOfString;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String s = data.getIconUrl();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The label depends on isVideo, which treats action type 2 as a download-style ad. Any
        // other action type gets the detail label. The text comes from the application's
        // resources, so AppSdk.getApplication() must already be set when this runs.
        int id = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String s = AppSdk.getApplication().getResources().getString(id);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        String s = data.getBrandName();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // Only the exact action type value 2 counts. Every other value, including unknown ones,
        // yields false.
        boolean b = data.getAdActionType() == 2;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public void measureView(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean supportRegisterForInteractionMethod = true;
        // The method name to probe for comes from StringDecoder, and the lookup uses
        // getDeclaredMethod, so only methods declared on NativeAdData itself count, not inherited
        // ones.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            NativeAdData.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            supportRegisterForInteractionMethod = false;
        }
        // When the method exists, nothing is registered here. When it is missing, the click view
        // is wrapped in a one-element list and registered through prepareViews.
        if (!supportRegisterForInteractionMethod) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> asList = new ArrayList<>();
            asList.add(clickView);
            prepareViews(adContainer, asList);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Registration is skipped silently when there is no response or no clickable view, so no
        // callbacks and no click or load reports happen in that case.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            // 未传入容器时，取第一个可点击 View 或其父布局作为容器
            if (adContainer == null) {
                // With no container given, a first view that is itself a ViewGroup becomes the
                // container. Otherwise its parent is used. If it has no parent, the container
                // stays null.
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    adContainer = (ViewGroup) firstView.getParent();
                }
            }
            ViewGroup finalAdContainer = adContainer;
            // The container is captured here so onADExposed can record the impression against the
            // same view that was registered.
            View clickView = finalAdContainer;
            // The same list is passed as both view lists of registerViewForInteraction, so every
            // clickable view is registered in both roles.
            data.registerViewForInteraction(finalAdContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1709745971740L)
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each click reported by the SDK is forwarded once to the base class's click
                    // reporting, after a log line.
                    reportClick();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1709745971740L)
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the registered container, and then the
                    // base class's load report is sent, so an exposed ad produces both.
                    data.recordImpression(clickView);
                    reportLoad();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1709745971740L)
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1709745971740L)
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1709745971740L)
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No view of its own is provided; callers get null and must build the ad view from the
        // getter values.
        return null;
    }

    @Override
    public String getAdDesc() {
        long startTime = System.currentTimeMillis();
        // The description is a fixed decoded string and does not come from the wrapped response.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public String getLogoUrl() {
        long startTime = System.currentTimeMillis();
        // Uses the logo URL supplied by the Baidu response.
        String s = data.getBaiduLogoUrl();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971744L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }
}
