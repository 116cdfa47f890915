/*
 * Adapts an ad SDK NativeResponse, held in the inherited data field, to the NativeAdData
 * interface. Text, icon and image getters read straight from that response. getAdView builds and
 * caches an XNativeView for video ads, which needs the Context passed to the constructor.
 * prepareViews registers the caller's views with the SDK and forwards exposure and click callbacks
 * to the base class's reportLoad and reportClick. measureView falls back to prepareViews with a
 * one-item list when a reflective lookup on NativeAdData fails.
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

public class NativeAdWrapper extends NativeAdData<NativeResponse> {
    /**
     * Created on the first getAdView call for a video ad and reused afterwards, so one player view
     * exists per wrapper.
     */
    public XNativeView nativeView;
    /**
     * Used only to build nativeView; while it is null, getAdView returns null for video ads.
     */
    private Context context;

    public NativeAdWrapper(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    /**
     * Static accessor that the anonymous listener in prepareViews uses to reach the outer
     * wrapper's response.
     */
    public static Object getAdResponse(NativeAdWrapper nativeAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        Object data = nativeAdWrapper.data;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's description, not its title; getTitle supplies the title.
        String desc = this.data.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same drawable resource for every ad, whatever the response contains.
        int i = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Does nothing when data or list is null or the list is empty. With a null viewGroup, the
     * container is taken from the first view: the view itself if it is a ViewGroup, otherwise its
     * parent, otherwise null.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        // Keeps a View-typed copy of the container so that a final copy can be captured by the
        // listener below.
        View view = viewGroup;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.data != null && list != null) {
            if (list.size() > 0) {
                if (viewGroup == null) {
                    View view2 = list.get(0);
                    if (view2 instanceof ViewGroup) {
                        viewGroup = (ViewGroup) view2;
                        view = viewGroup;
                    } else if (view2.getParent() != null) {
                        viewGroup = (ViewGroup) view2.getParent();
                        view = viewGroup;
                    } else {
                        // With no ViewGroup and no parent, registration still goes ahead with a
                        // null container.
                        viewGroup = null;
                        view = null;
                    }
                }
                // Final copy needed for capture by the anonymous listener; it is the view passed
                // to recordImpression on exposure.
                final View view3 = view;
                // The same list is passed for both view-list arguments, so every given view is
                // registered in both roles.
                this.data.registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse) NativeAdWrapper.getAdResponse(NativeAdWrapper.this)).recordImpression(view3);
                        NativeAdWrapper.this.reportLoad();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971739L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Status changes are only logged; nothing is reported to the base class.
                        Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971739L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only plain clicks reach reportClick; union clicks below are just logged.
                        NativeAdWrapper.this.reportClick();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971739L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971739L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposureFailed(int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A failed exposure triggers no logging and no report, and the error code
                        // i is not passed on.
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971739L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the logo URL twice, once for the log line and once for the return value.
        Logger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.data.getBaiduLogoUrl());
        String baiduLogoUrl = this.data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built only on the first call and cached in tags, so later changes to the
        // response are not seen. A non-empty single image URL wins; otherwise all multi-picture
        // URLs are copied. For example, imageUrl "" and multiPicUrls [a, b] give [a, b]. With
        // neither present, the result is an empty list, not null.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            if (!TextUtils.isEmpty(this.data.getImageUrl())) {
                this.tags.add(this.data.getImageUrl());
            } else if (this.data.getMultiPicUrls() != null && this.data.getMultiPicUrls().size() > 0) {
                this.tags.addAll(this.data.getMultiPicUrls());
            }
        }
        List<String> list = this.tags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = this.data.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Chooses the label by isVideo: action type 2 gets the download string, any other type
        // gets the detail string, both read from application resources.
        int i = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppContextProvider.getApplication().getResources().getString(i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getVideoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's brand name; getAdView reads the video URL from the response
        // itself.
        String brandName = this.data.getBrandName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A view is only produced when the response has a non-empty video URL and a positive
        // duration; any other ad logs and returns null.
        if (!TextUtils.isEmpty(this.data.getVideoUrl()) && this.data.getDuration() > 0) {
            if (this.context == null) {
                Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971741L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (this.nativeView == null) {
                // Configured once with a 1 dp gray progress bar on a black background, then bound
                // to the response and rendered; later calls skip this block.
                this.nativeView = new XNativeView(this.context);
                this.nativeView.setShowProgress(true);
                this.nativeView.setProgressBarColor(Color.GRAY);
                this.nativeView.setProgressBackgroundColor(Color.BLACK);
                this.nativeView.setProgressHeightInDp(1);
                this.nativeView.setNativeItem(this.data);
                this.nativeView.render();
            }
            XNativeView xNativeView = this.nativeView;
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed2 > 1709745971741L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return xNativeView;
        }
        Logger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed3 > 1709745971741L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void measureView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        // Register the single view only when the base class does not declare the (ViewGroup, List) variant itself
        try {
            // getDeclaredMethod only sees methods declared on NativeAdData itself, not inherited
            // ones. Finding the method sets z to false and nothing is registered. A
            // NoSuchMethodException prints its stack trace and leaves z true.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            z = false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (z) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            // Wraps the single view so that prepareViews receives a non-empty list and registers
            // it.
            prepareViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only action type 2 counts as video; this also decides the button text in getButtonText.
        boolean z = this.data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String getAdDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a fixed string from StringDecoder rather than anything from the response.
        String desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Does no work of its own; the video view is built and rendered in getAdView instead.
     */
    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
