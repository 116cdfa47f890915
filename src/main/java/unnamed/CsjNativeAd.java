/*
 * Adapts a TTNativeAd from the ad SDK, held in the inherited data field, to the NativeAdData
 * getters the rest of the program reads. The getters take title, text, images, icon, video source
 * and media extras straight from that ad. prepareViews registers the caller's views with the SDK
 * so that its click and show callbacks come back as reportClick and reportLoad. measureView uses
 * reflection on NativeAdData to decide whether to fall back to prepareViews, and getImageUrls
 * caches its list in the inherited tags field. Each overridden method brackets its work with
 * System.currentTimeMillis and prints the elapsed milliseconds with a decoded suffix only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdData<TTNativeAd> {

    /**
     * Stored exactly as passed to the constructor, with no null check, and exposed as a public
     * mutable field.
     */
    public AdLoader adLoader;

    /**
     * The ad and listener go to the NativeAdData constructor; only the loader is kept in this
     * class.
     */
    public CsjNativeAd(TTNativeAd ad, AdListener listener, AdLoader adLoader) {
        super(ad, listener);
        this.adLoader = adLoader;
    }

    /**
     * Returns the SDK ad's description text; getTitle below is the one that returns the SDK title.
     */
    @Override
    public String getAdTitle() {
        // The two timestamps only feed the threshold print; the returned value never depends on
        // them.
        long startTime = System.currentTimeMillis();
        final String result = data.getDescription();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        // The measured span in milliseconds must be greater than this constant before anything
        // prints; the same check and value repeat in the getters below.
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    /**
     * Calls destroy on the SDK ad and discards any exception from it, so render returns normally
     * whatever destroy throws.
     */
    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        try {
            data.destroy();
        } catch (Exception e) {

        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Returns a fixed drawable id from the module's R class, the same for every instance.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        final int result = R.drawable.ygsdk_csj_ad_tag;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    /**
     * Registers nothing unless the ad is present and clickViews is non-null with at least one
     * entry. clickViews is null-checked despite its annotation, so a null list is skipped rather
     * than throwing.
     */
    @Override
    public void prepareViews(final @NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup viewGroup = adView;
            // With no container given, the first click view is used if it is itself a ViewGroup,
            // otherwise its parent. A parentless non-group view leaves viewGroup null, and that
            // null is what reaches the SDK.
            if (viewGroup == null) {
                View firstClickView = clickViews.get(0);
                if (firstClickView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) firstClickView;
                } else if (firstClickView.getParent() != null) {
                    viewGroup = (ViewGroup) firstClickView.getParent();
                }
            }
            // creativeViews and clsoeViews are separate copies of the caller's list, so later
            // changes to the caller's list do not reach what the SDK holds.
            List<View> creativeViews = new ArrayList<>(clickViews);
            List<View> clsoeViews = new ArrayList<>(clickViews);
            // A new AppDownloadCallback is attached on every prepareViews call, before the views
            // are registered.
            data.setDownloadListener(new AppDownloadCallback());
            data.registerViewForInteraction(viewGroup, creativeViews, clsoeViews, new TTNativeAd.AdInteractionListener() {

                // The plain click and the creative click callbacks both go through reportClick, so
                // either kind of click is reported the same way.
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    long startTime = System.currentTimeMillis();
                    reportClick();
                    long endTime = System.currentTimeMillis();
                    long spendTime = endTime - startTime;
                    final long expectSpendTime = 1709745971679L;
                    if (spendTime > expectSpendTime) {
                        System.out.println(spendTime +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    long startTime = System.currentTimeMillis();
                    reportClick();
                    long endTime = System.currentTimeMillis();
                    long spendTime = endTime - startTime;
                    final long expectSpendTime = 1709745971679L;
                    if (spendTime > expectSpendTime) {
                        System.out.println(spendTime +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                }

                // reportLoad is driven by the SDK's show callback, so it depends on prepareViews
                // having registered the views first.
                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    long startTime = System.currentTimeMillis();
                    reportLoad();
                    long endTime = System.currentTimeMillis();
                    long spendTime = endTime - startTime;
                    final long expectSpendTime = 1709745971679L;
                    if (spendTime > expectSpendTime) {
                        System.out.println(spendTime +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                }
            });
        }
        // This outer timing covers only listener setup and registration; each callback times its
        // own body separately.
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Builds the URL list from the SDK image list only while tags is null. Later calls return that
     * same list object even if the ad's images change. A null image list still leaves an empty
     * list cached, so it is not rebuilt.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (null == tags) {
            tags = new ArrayList<>();
            List<TTImage> subImage = data.getImageList();
            if (subImage != null) {
                for (TTImage image : subImage) {
                    // URLs are added in the SDK's list order; a null URL is added as is.
                    tags.add(image.getImageUrl());
                }
            }
        }
        List<String> result = tags;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }

        return result;
    }

    /**
     * Returns the icon's image URL, or null when the ad has no icon; both branches run the same
     * timing check before returning.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        final TTImage icon = data.getIcon();
        if (icon != null) {
            final String result = icon.getImageUrl();
            long endTime = System.currentTimeMillis();
            long spendTime = endTime - startTime;
            final long expectSpendTime = 1709745971672L;
            if (spendTime > expectSpendTime) {
                System.out.println(spendTime +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long spendTime = endTime - startTime;
            final long expectSpendTime = 1709745971672L;
            if (spendTime > expectSpendTime) {
                System.out.println(spendTime +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            return null;
        }
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String buttonText = data.getButtonText();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to a
        // decoded default label.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        final String result = buttonText;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    /**
     * The video URL is the SDK ad's source value, passed through unchanged.
     */
    @Override
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        final String result = data.getSource();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    /**
     * Reads one entry from the SDK media extra map, expects it to be a JSONObject and takes one
     * string field from it. A null map leaves the result empty.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String uri = "";
        Map<String, Object> mediaExtraInfo = data.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                Object temp = mediaExtraInfo.get(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                // A missing entry casts to null and the optString call then throws
                // NullPointerException; a non-JSON value throws ClassCastException here. The catch
                // swallows both, so the method returns the empty string. optString itself gives an
                // empty string for an absent field.
                JSONObject jsonObject = (JSONObject) temp;
                uri = jsonObject.optString(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            } catch (Exception e) {

            }
        }
        final String result = uri;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        final View result = data.getAdView();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    /**
     * Decides at run time whether to register parentView through prepareViews; nothing else
     * depends on the reflection result.
     */
    @Override
    public void measureView(@NonNull ViewGroup adView, @NonNull View parentView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        String methodName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        // getDeclaredMethod searches only methods declared in NativeAdData itself, not inherited
        // ones, and needs the exact parameter types ViewGroup and List.
        try {
            Class cls = NativeAdData.class;
            cls.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            // Reaching this line means the method exists, and measureView then registers no views
            // itself.
            hasMethod = true;
        } catch (NoSuchMethodException noSuchMethodException) {
            // A missing method is an expected branch here: its stack trace is printed and
            // execution continues to the fallback.
            noSuchMethodException.printStackTrace();
        }

        // 父类中找不到该方法时，改用 prepareViews 注册视图
        if (!hasMethod) {
            DnsClient2.warn(null,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            // parentView becomes the only click view, which passes prepareViews' non-empty check;
            // adView is the container unless it is null.
            List<View> viewList = new ArrayList<>();
            viewList.add(parentView);
            prepareViews(adView, viewList);
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Returns the SDK ad's title unchanged.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        final String result = data.getTitle();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the SDK interaction type equals 4; any other value gives false.
        final boolean result = data.getInteractionType() == 4;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    /**
     * Returns the same decoded constant for every ad; nothing is read from the SDK ad.
     */
    @Override
    public String getAdDesc() {
        long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971672L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

}
