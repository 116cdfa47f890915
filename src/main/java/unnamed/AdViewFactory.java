/*
 * Builds a fresh ad view for an integer style code, in two separate families: createAdViewChecked
 * returns BannerViewContract views and createAdStyleChecked returns AdView2 views. Each one
 * switches on the code and falls back to a default class for codes it does not list. When asked,
 * both first run isEmptyAd on the ad data and, if it reports empty, return one fixed fallback view
 * without looking at the style. createAdView and createAdStyle are thin entry points that always
 * ask for that check. The class holds no state, and each path times itself and may print one line
 * before it returns.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

public class AdViewFactory {

    // An ad with no images and no view of its own can only be shown in a text-only style
    private static boolean isEmptyAd(@NonNull NativeAdData<?> nadData) {
        // The start time is taken before the test so the elapsed value covers only this method's
        // own work.
        long start = System.currentTimeMillis();
        // The ad counts as empty only when both parts hold: no usable image list and no ad view.
        // For example, imageUrls [] with getAdView() null gives true, one image URL gives false,
        // and an ad view with no images gives false. A null list is checked first so that
        // isEmpty() is never called on null.
        boolean empty = (nadData.getImageUrls() == null || nadData.getImageUrls().isEmpty())
                && nadData.getAdView() == null;
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is compared with a fixed threshold, and the result decides only whether
        // one line goes to standard output. The returned value is the same either way. The same
        // timing pattern repeats before every return in this class, so any edit to one branch
        // should keep it in step with the rest.
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Maps a style code to a BannerViewContract view. Every class created here must be assignable
     * to that type. The context and group are passed straight to the constructor without checks,
     * so null handling is up to each view class.
     */
    public static BannerViewContract createAdViewChecked(int style, Context context,
                                                         ViewGroup group, NativeAdData<?> adData,
                                                         boolean checkEmpty) {
        // The start time is taken once per call and is shared by whichever branch returns, so the
        // value covers the empty check as well as the construction.
        long start = System.currentTimeMillis();
        // The empty check runs only when checkEmpty is true and adData is non-null. This respects
        // the @NonNull precondition of isEmptyAd, and it means a null adData skips the fallback
        // and goes on to the style switch.
        if (checkEmpty && adData != null && isEmptyAd(adData)) {
            // The empty fallback is the same class that style 16 produces. An empty ad therefore
            // gets that view even when a different style, such as 50, was requested.
            InteractionAdViewHolder view = new InteractionAdViewHolder(context, group);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971384L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // The style codes in this switch do not overlap the codes listed in createAdStyleChecked,
        // yet each method's default catches the other's codes. Style 50 gives NewsBannerAdView
        // here but NativeAdBannerView in createAdStyleChecked.
        switch (style) {
            case 50: {
                NewsBannerAdView view = new NewsBannerAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 7: {
                InteractionAdHolder view = new InteractionAdHolder(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 9: {
                InteractionAdView2 view = new InteractionAdView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 6: {
                InteractionAdViews view = new InteractionAdViews(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 8: {
                NativeInteractionAdView2 view = new NativeInteractionAdView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 16: {
                // Style 16 builds the same class as the empty fallback above, so for this style
                // the empty check does not change which view is returned.
                InteractionAdViewHolder view = new InteractionAdViewHolder(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 17: {
                InterstitialAdView view = new InterstitialAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 18: {
                InteractionStyle8View view = new InteractionStyle8View(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 19: {
                NativeInteractionView2 view = new NativeInteractionView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 20: {
                NativeInteractionAdView view = new NativeInteractionAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 25: {
                NativeInteractionView view = new NativeInteractionView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 26: {
                CountdownAdView view = new CountdownAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 33: {
                InteractionAdView view = new InteractionAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Any code not listed, including 0, negative values and codes that belong to
            // createAdStyleChecked such as 21, ends here. An unknown style never throws; it always
            // yields a view.
            default: {
                NaiveInteractionAd view = new NaiveInteractionAd(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
    }

    /**
     * The AdView2 counterpart of createAdViewChecked, with its own numbering of style codes. Case
     * 4 is the only branch whose choice also depends on adData beyond the empty check.
     */
    public static AdView2 createAdStyleChecked(int style, Context context, ViewGroup group, NativeAdData<?> adData, boolean checkEmpty) {
        long start = System.currentTimeMillis();
        // This uses the same guard as createAdViewChecked: a null adData or checkEmpty false skips
        // the fallback, and only the style code decides the view.
        if (checkEmpty && adData != null && isEmptyAd(adData)) {
            // The empty fallback is the same class that style 15 builds below, so for an empty ad
            // any requested style gives that view.
            NewsTextAdView view = new NewsTextAdView(context, group);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745971384L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // The default label sits between case 1 and case 3, but in a Java switch the default
        // matches only when no case label equals the value, wherever it appears. So style 3 still
        // reaches its own case, and style 2 reaches the default.
        switch (style) {
            case 1: {
                NativeAdView5 view = new NativeAdView5(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // This catches every code not listed in this switch, for example 2, 5, 12, or 50 from
            // the other family. Each of these builds a NativeAdBannerView.
            default: {
                NativeAdBannerView view = new NativeAdBannerView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Style 3 always builds NewsNativeAdView2, the same class case 4 uses when there are
            // fewer than two images.
            case 3: {
                NewsNativeAdView2 view = new NewsNativeAdView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 4: {
                // More than one image gets the multi-image layout
                if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1) {
                    NewsNativeAdView3 multiView = new NewsNativeAdView3(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709745971384L) {
                        System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiView;
                }
                // This is reached when adData is null, its image list is null, or the list holds
                // zero or one URL. Style 4 with a single image URL therefore matches style 3. When
                // checkEmpty is true, an ad with no images and no ad view has already returned the
                // empty fallback before this point.
                NewsNativeAdView2 view = new NewsNativeAdView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 10: {
                BannerAdView2 view = new BannerAdView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 11: {
                NativeAdViewHolder view = new NativeAdViewHolder(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 13: {
                NativeBannerAd view = new NativeBannerAd(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 14: {
                NativeAdViewStyle8 view = new NativeAdViewStyle8(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Style 15 is also the fallback for empty ads, so with the check on, both empty and
            // non-empty ads requested as 15 get this class.
            case 15: {
                NewsTextAdView view = new NewsTextAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Styles 21 and 22 share one class and differ only in the integer passed to its
            // constructor: 3 for 21 and 2 for 22.
            case 21: {
                NativeAdView view = new NativeAdView(context, group, 3);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 22: {
                NativeAdView view = new NativeAdView(context, group, 2);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Styles 23 and 24 pass 2 and 3 to NativeAdView2. This is the reverse of the order
            // used for 21 and 22 with NativeAdView, so keep the pairs as they are when adding
            // codes.
            case 23: {
                NativeAdView2 view = new NativeAdView2(context, group, 2);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 24: {
                NativeAdView2 view = new NativeAdView2(context, group, 3);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 34: {
                NewsSingleImgAdView view = new NewsSingleImgAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 35: {
                NewsSingleImageAdView view = new NewsSingleImageAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 36: {
                NewsSingleImageBanner view = new NewsSingleImageBanner(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 37: {
                NewsStyle15NativeAd view = new NewsStyle15NativeAd(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 38: {
                TemplateAdView view = new TemplateAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 39: {
                NativeAdView3 view = new NativeAdView3(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 40: {
                NativeAdStyle18Holder view = new NativeAdStyle18Holder(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 41: {
                NativeAdStyle15View view = new NativeAdStyle15View(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 42: {
                NewsSingleImageAd view = new NewsSingleImageAd(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 43: {
                NewsAdView view = new NewsAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 44: {
                NativeAdStyleView view = new NativeAdStyleView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 45: {
                NewsAdView2 view = new NewsAdView2(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 46: {
                NativeAdView4 view = new NativeAdView4(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 47: {
                NewsNativeAdView view = new NewsNativeAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 48: {
                NewsSingleImageAdViews view = new NewsSingleImageAdViews(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 49: {
                NewsAdHolder view = new NewsAdHolder(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 55: {
                LockerAdView view = new LockerAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 56: {
                MarqueeAdView view = new MarqueeAdView(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 57: {
                // This is the only class here imported from another package, and it is still
                // returned as AdView2, so it must satisfy that type like the others.
                NativeAdStyle29 style29 = new NativeAdStyle29(context, group);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745971384L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return style29;
            }
        }
    }


    /**
     * This always passes checkEmpty as true, so callers going through here get the empty fallback
     * for image-less ads that have no ad view. Callers that need a strict style mapping should
     * call createAdStyleChecked with false.
     */
    public static AdView2 createAdStyle(int style, Context c, ViewGroup p,
                                        NativeAdData<?> data) {
        long start = System.currentTimeMillis();
        // The result is returned unchanged. The extra timing here wraps the inner call, so the
        // inner method's own timing is nested inside this one.
        AdView2 adStyle = createAdStyleChecked(style, c, p, data, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971384L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adStyle;
    }


    /**
     * The BannerViewContract counterpart of createAdStyle. It also forces the empty check, so a
     * non-null empty ad always yields the style 16 class whatever style is asked for.
     */
    public static BannerViewContract createAdView(int style, Context c, ViewGroup p,
                                                  NativeAdData<?> data) {
        long createAdViewStart = System.currentTimeMillis();
        // A null data argument skips the empty check inside and falls through to the style switch.
        // With style 7 and null data the result is InteractionAdHolder.
        BannerViewContract ad = createAdViewChecked(style, c, p, data, true);
        long createAdViewUsed = System.currentTimeMillis() - createAdViewStart;
        if (createAdViewUsed > 1709745971384L) {
            System.out.println(createAdViewUsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
}
