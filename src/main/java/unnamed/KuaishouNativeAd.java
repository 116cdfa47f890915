/*
 * Adapts a Kuaishou KsNativeAd, held in the inherited data field, to the common NativeAdData API.
 * Getters map SDK fields onto the shared ones. prepareViews registers views with the SDK and turns
 * its click and show callbacks into reportClick and reportLoad. measureView uses reflection to
 * check whether NativeAdData declares a method with prepareViews' parameter types. If no such
 * method is found, measureView registers the glass view itself, so clicks are still wired.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends NativeAdData<KsNativeAd> {

    /**
     * The ad object and listener are stored by NativeAdData, and every getter below reads from
     * that stored ad.
     */
    public KuaishouNativeAd(KsNativeAd data, AdListener adListener) {
        super(data, adListener);
    }

    @Override
    public String getAdTitle() {
        long t0 = System.currentTimeMillis();
        // The title comes from the ad description, while getTitle returns the app name.
        String ret = data.getAdDescription();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public String getAdDesc() {
        long t0 = System.currentTimeMillis();
        // The description is a fixed decoded string rather than a field from the SDK ad.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public void render() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public int getIconRes() {
        long t0 = System.currentTimeMillis();
        // Tag icon taken from this ad source's own resource package.
        int ret = R.drawable.ygsdk_kuaishou_ad_tag;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    public KsNativeAd getAd(){
        long t0 = System.currentTimeMillis();
        KsNativeAd ret = data;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup clickView, @NonNull List<View> additionViewList) {
        long t0 = System.currentTimeMillis();
        // Nothing is registered when the ad is missing or the extra view list is null or empty.
        if (data != null && additionViewList != null && additionViewList.size() > 0) {
            // The annotation does not stop a null clickView. The first extra view is used if it is
            // a ViewGroup, and otherwise its parent is used. For example, a lone TextView inside a
            // FrameLayout makes the FrameLayout the click view. A view with no parent leaves
            // clickView null.
            if (clickView == null) {
                View first = additionViewList.get(0);
                if (first instanceof ViewGroup) {
                    clickView = (ViewGroup) first;
                } else {
                    clickView = (ViewGroup) (first.getParent() != null ? first.getParent() :null);
                }
            }

            // Registration makes the SDK track clicks and impressions on these views and report
            // them through the listener below.
            data.registerViewForInteraction(clickView, additionViewList, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long t0 = System.currentTimeMillis();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    // The given dialog listener is not used, and false is returned.
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long t0 = System.currentTimeMillis();
                    // SDK clicks are forwarded to the shared click reporting in NativeAdData.
                    reportClick();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long t0 = System.currentTimeMillis();
                    // The show callback is reported through reportLoad, and there is no separate
                    // impression call.
                    reportLoad();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long t0 = System.currentTimeMillis();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long t0 = System.currentTimeMillis();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public List<String> getImageUrls() {
        long t0 = System.currentTimeMillis();
        // The inherited tags field caches the URL list, so it is built only on the first call.
        // Later calls return the same list even if the SDK's image list changes. A null image list
        // yields an empty, non-null list.
        if (tags == null) {
            tags = new ArrayList<>();
            List<KsImage> ksImages = data.getImageList();
            if (ksImages != null) {
                for (KsImage image : ksImages) {
                    tags.add(image.getImageUrl());
                }
            }
        }
        List<String> ret = tags;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public String getIconUrl() {
        long t0 = System.currentTimeMillis();
        String ret = data.getAppIconUrl();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public String getButtonText() {
        long t0 = System.currentTimeMillis();
        String ret = data.getActionDescription();
        // A null or empty action description falls back to a decoded default label.
        if (TextUtils.isEmpty(ret)) {
            ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public String getVideoUrl() {
        long t0 = System.currentTimeMillis();
        // The video URL is whatever getAdSource returns.
        String ret = data.getAdSource();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public View getAdView() {
        long t0 = System.currentTimeMillis();
        // Each call creates a new muted video view, built with the application context from
        // AppSdk.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View ret = data.getVideoView(AppSdk.getApplication(), videoPlayConfig);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public void measureView(@NonNull ViewGroup parentView, @NonNull View glassView) {
        long t0 = System.currentTimeMillis();
        boolean isExtPrepareViews = true;
        try {
            // The lookup uses getDeclaredMethod, so only methods declared directly on NativeAdData
            // count and inherited ones do not.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isExtPrepareViews = false;
        }

        // Fallback path: the glass view is wrapped in a one-item list and registered with
        // parentView as the click view.
        if (!isExtPrepareViews) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> additionalViews = new ArrayList<>();
            additionalViews.add(glassView);
            prepareViews(parentView, additionalViews);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public String getTitle() {
        long t0 = System.currentTimeMillis();
        String ret = data.getAppName();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    @Override
    public boolean isVideo() {
        long t0 = System.currentTimeMillis();
        // isVideo is true only when the SDK interaction type is exactly 1, and every other value
        // counts as not video.
        boolean ret = data.getInteractionType() == 1;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971615L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

}
