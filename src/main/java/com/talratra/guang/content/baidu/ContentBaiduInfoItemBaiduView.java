/*
 * Displays one feed item, which may be an article, image set, video or ad, inside a
 * RelativeLayout, filled from a ContentInfoWrapper. Construction inflates a fixed layout and
 * caches its child views. bind copies the item into member state (type, title, label, formatted
 * duration, up to three image URLs and two secondary text lines), wires ad-only click handlers,
 * then calls updateViews to push that state into the children. applyTheme touches only colors,
 * text sizes and logo scale, so it is independent of bind but needs construction to have finished.
 * Link clicks go through the static openLink into openUrl, which starts an activity from the
 * view's context.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ContentInfoWrapper;
import unnamed.Logger;
import unnamed.StringDecoder;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Bucket lengths in seconds for formatRelativeTime; a month is a fixed 30 days and a year a
     * fixed 365 days, so an item 45 days old falls in the month bucket as 1.
     */
    private static final long YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365);
    private static final long MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30);
    private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
    private static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final long MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Because inflate is called with attachToRoot true, this holds this view itself, so the
     * findViewById lookups below search the inflated children.
     */
    private View rootView;

    private TextView tvTop;

    private ImageView ivLeft;
    private ImageView ivMid;
    private ImageView ivRight;
    private ImageView ivBig;
    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;

    private View layoutBottom;
    private TextView tvLabel;
    private TextView tvExplain;
    private ImageView ivAdLogo;
    private TextView tvExplain2;

    private View layoutAppDownload;
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppPrivacyLink;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;

    /**
     * Item state written by bind and read by updateViews; an empty image2 or image3 string marks a
     * missing image slot.
     */
    private InfoType infoType;
    private String title;
    private String label;
    private String image1;
    private String image2;
    private String image3;
    private String duration;
    private String author;
    private String publishTime;


    /**
     * Both shorter constructors delegate down to the three-argument one, so initViews runs exactly
     * once whichever constructor the system or caller uses.
     */
    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every view field is assigned here; bind and applyTheme call methods on most of them
        // without null checks, so those fields must be found in the layout.
        initViews(context);
    }

    /**
     * Turns a timestamp string into an age label of the form count plus unit suffix. Input that
     * fails to parse, parses to null, lies in the future, or makes any call throw is returned
     * unchanged. Otherwise the age is matched against ascending buckets. For example, 90 minutes
     * is 5400 seconds: not under 3600, but under 86400, so 5400 / 3600 = 1 followed by the
     * hour-level suffix.
     */
    private String formatRelativeTime(String dateTimeString) {
        long startTime = System.currentTimeMillis();
        try {
            // Locale.US keeps parsing independent of the device language; a new formatter is built
            // on every call.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = dateFormat.parse(dateTimeString);
            if (null == date) {
                return dateTimeString;
            }

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // A timestamp ahead of the device clock would give a negative age, so the raw string
            // is shown instead.
            if (now < time) {
                return dateTimeString;
            }

            // Integer division truncates, so 119 seconds counts as 1 minute and 23 hours 59
            // minutes counts as 23 hours.
            long deltaSecond = (now - time) / 1000;
            if (deltaSecond < MINUTE_SECONDS) {
                // Under one minute the label is a fixed string with no number.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaSecond < HOUR_SECONDS) {
                return (int) (deltaSecond / MINUTE_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaSecond < DAY_SECONDS) {
                return (int) (deltaSecond / HOUR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaSecond < MONTH_SECONDS) {
                return (int) (deltaSecond / DAY_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaSecond < YEAR_SECONDS) {
                return (int) (deltaSecond / MONTH_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return (int) (deltaSecond / YEAR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});

        } catch (Throwable th) {
            // Any failure, from parsing or elsewhere, falls back to the input so the row still
            // shows something.
            return dateTimeString;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param duration 视频时长, 单位: 秒
     * @return 格式化后的时长
     */
    private String formatDuration(int duration) {
        // Minutes are not wrapped into hours: 3725 seconds gives minute 62 and second 5. Java's
        // remainder keeps the sign, so a negative input gives negative parts.
        long startTime = System.currentTimeMillis();
        int second = duration % 60;
        int minute = duration / 60;
        String result = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minute, second);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a display count after a fixed prefix. Negative counts show as 0, counts below 10000
     * are printed as they are, and larger counts are shown in units of ten thousand with one
     * truncated decimal digit.
     */
    private String formatCount(int count) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);

        } else if (count < 10000) {
            builder.append(count);

        } else {
            // Example: 123456 gives 12 here; the remainder 3456 is non-zero, so the separator and
            // 3456 / 1000 = 3 are appended, then the unit suffix. 120000 leaves remainder 0 and
            // gets no decimal part.
            int wanInt = count / 10000;
            builder.append(wanInt);

            int prefix = count % 10000;
            if (prefix > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                int wanDouble = prefix / 1000;
                builder.append(wanDouble);
            }

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pushes the fields set by bind into the views; it has no item argument, so it must run after
     * those fields are assigned.
     */
    private void updateViews() {
        long startTime = System.currentTimeMillis();
        boolean isVideo = InfoType.VIDEO == infoType;

        setTextOrHide(tvTop, title);

        // The three-image row needs both the second and third URLs. With exactly two images, bind
        // leaves image3 empty, so only the first image is shown, in the big view.
        boolean twoOrMore = !TextUtils.isEmpty(this.image2) && !TextUtils.isEmpty(this.image3);
        if (twoOrMore) {
            // loadImage hides any slot whose URL is empty, so an empty image1 leaves a gap on the
            // left while the other two show.
            loadImage(this.ivLeft, this.image1);
            loadImage(this.ivMid, this.image2);
            loadImage(this.ivRight, this.image3);
            this.ivBig.setVisibility(View.GONE);

        } else {
            this.ivLeft.setVisibility(View.GONE);
            this.ivMid.setVisibility(View.GONE);
            this.ivRight.setVisibility(View.GONE);
            loadImage(this.ivBig, this.image1);
        }

        // The play icon and duration appear only for videos, but the duration text is set for
        // every type, so hidden views still hold the last formatted value.
        this.ivVideoPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        this.tvVideoDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        this.tvVideoDuration.setText(duration);

        setTextOrHide(tvLabel, label);

        // For ads these two slots hold the description and a fixed string; for videos the second
        // slot holds the like count rather than a time.
        setTextOrHide(tvExplain, this.author);
        setTextOrHide(tvExplain2, this.publishTime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initViews(Context context) {
        long startTime = System.currentTimeMillis();
        // The inflater is fetched by a service name from StringDecoder and cast, and the layout is
        // attached to this view so its children become this view's children.
        this.rootView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .inflate(R.layout.content_sdk_layout_item_baidu, this, true);

        // A lookup that finds no view leaves the field null. setTextOrHide and loadImage tolerate
        // that, but the direct setVisibility and setText calls in bind, updateViews and applyTheme
        // do not.
        this.tvTop = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);

        this.ivLeft = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        this.ivMid = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        this.ivRight = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        this.ivBig = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        this.ivVideoPlay = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        this.tvVideoDuration = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        this.layoutBottom = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);

        this.tvLabel = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        this.tvExplain = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        this.ivAdLogo = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        this.tvExplain2 = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        this.layoutAppDownload = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        this.tvAppName = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        this.tvAppVersion = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        this.tvAppPrivacyLink = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        this.tvAppPermissionLink = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        this.tvAppPublisher = this.rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null view is ignored. Null or empty text hides the view. Otherwise the view is made
     * visible again, which matters because an earlier bind may have hidden it.
     */
    private void setTextOrHide(TextView view, String text) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an intent from the parsed URL and an action from StringDecoder and starts it from the
     * view's context. Any Throwable, such as ActivityNotFoundException when nothing handles the
     * intent, is logged and swallowed so a click never crashes the host.
     */
    private void openUrl(String url) {
        long startTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.getContext().startActivity(intent);

        } catch (Throwable th) {
            Logger.logException(th);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same visibility rule as setTextOrHide. Glide.with(imageView) ties the request to that view's
     * lifecycle, and loading into the same view replaces its earlier request, so a rebind does not
     * show the old image.
     */
    private void loadImage(ImageView imageView, String url) {
        long startTime = System.currentTimeMillis();
        if (imageView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView)
                    .load(url)
                    .into(imageView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebinds this view to one item; it can be called again with another item. A null item returns
     * before any field changes, so the previous content stays on screen.
     */
    public void bind(final ContentInfoWrapper info) {
        long startTime = System.currentTimeMillis();
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.infoType = info.getInfoType();
        this.title = info.getTitle();
        this.label = info.getLabel();
        // The duration is formatted for every type, including non-videos, using whatever
        // getVideoDuration returns.
        this.duration = formatDuration(info.getVideoDuration());

        List<String> tags = info.getTags();
        List<String> images = info.getImageUrls();

        // Image sources by priority: image URLs when there are one to three, then tags when there
        // are one to three, then the cover URL. A list of zero or more than three entries falls
        // through, so four image URLs are ignored in favour of tags or the cover. Unused slots get
        // empty strings so the isEmpty checks in updateViews work.
        if (images != null && images.size() == 1) {
            this.image1 = images.get(0);
            this.image2 = "";
            this.image3 = "";
        } else if (images != null && images.size() == 2) {
            this.image1 = images.get(0);
            this.image2 = images.get(1);
            this.image3 = "";
        } else if (images != null && images.size() == 3) {
            this.image1 = images.get(0);
            this.image2 = images.get(1);
            this.image3 = images.get(2);
        } else if (tags != null && tags.size() == 1) {
            this.image1 = tags.get(0);
            this.image2 = "";
            this.image3 = "";
        } else if (tags != null && tags.size() == 2) {
            this.image1 = tags.get(0);
            this.image2 = tags.get(1);
            this.image3 = "";
        } else if (tags != null && tags.size() == 3) {
            this.image1 = tags.get(0);
            this.image2 = tags.get(1);
            this.image3 = tags.get(2);
        } else {
            this.image1 = info.getCoverUrl();
            this.image2 = "";
            this.image3 = "";
        }

        // For ads, every view whose state depends on the item type is set explicitly here, and the
        // non-ad branch resets it, so a reused view does not keep the wrong mode.
        if (infoType == InfoType.Ad) {
            String explainText = info.getDescription();

            // An empty description is replaced by a fixed fallback string, so the first secondary
            // line always has text for ads.
            this.author = TextUtils.isEmpty(explainText) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : explainText;
            this.publishTime = StringDecoder.decode(new byte[]{}, new byte[]{});

            this.ivAdLogo.setVisibility(VISIBLE);
            // The listener keeps a reference to this view through openLink; it is replaced on
            // every ad bind.
            this.ivAdLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The click is reported to the analytics helper after the link is opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1709745971752L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            this.tvExplain2.setClickable(true);
            this.tvExplain2.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1709745971752L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // isPlayable picks exactly one of the two panels: the app-download panel when true,
            // the plain bottom row otherwise.
            this.layoutBottom.setVisibility(info.isPlayable() ? GONE : VISIBLE);
            this.layoutAppDownload.setVisibility(info.isPlayable() ? VISIBLE : GONE);

            // The app name line shows the description, not the title.
            this.tvAppName.setText(info.getDescription());
            this.tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            this.tvAppPublisher.setText(info.getAppPublisher());

            // info is captured, so the privacy and permission URLs are read from the bound item
            // when the user clicks, not when bind runs.
            this.tvAppPrivacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1709745971752L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            this.tvAppPermissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1709745971752L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        } else {
            // Ad state is undone here. The app-link listeners are not cleared, but their panel is
            // hidden, so they cannot be reached until an ad bind replaces them.
            this.layoutAppDownload.setVisibility(GONE);
            this.layoutBottom.setVisibility(VISIBLE);

            this.ivAdLogo.setVisibility(GONE);
            // Both the listener and clickability are reset because the ad branch turned
            // clickability on explicitly.
            this.tvExplain2.setOnClickListener(null);
            this.tvExplain2.setClickable(false);

            // INFO and IMAGE both show author and relative update time. VIDEO shows the like count
            // instead of a time. Any other type, including null, leaves author and publishTime as
            // the previous bind set them.
            if (this.infoType == InfoType.INFO) {
                this.author = info.getAuthor();
                this.publishTime = this.formatRelativeTime(info.getUpdateTime());

            } else if (this.infoType == InfoType.IMAGE) {
                this.author = info.getAuthor();
                this.publishTime = this.formatRelativeTime(info.getUpdateTime());

            } else if (this.infoType == InfoType.VIDEO) {
                this.author = info.getAuthor();
                this.publishTime = this.formatCount(info.getLikeCount());
            }
        }

        // Runs last because it reads every field assigned above.
        updateViews();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a background exactly equal to opaque white gives a black title and grey secondary text.
     * Any other color uses the color parsed from StringDecoder's string for both, and
     * Color.parseColor throws IllegalArgumentException if that string is not a valid color.
     */
    public void applyTheme(int backgroundColor, int textSize) {
        long startTime = System.currentTimeMillis();
        int primaryTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int titleTextColor = (backgroundColor == 0xFFFFFFFF) ? 0xFF000000 : primaryTextColor;
        int themeTextColor = (backgroundColor == 0xFFFFFFFF) ? 0xFF888888 : primaryTextColor;

        // root view
        rootView.setBackgroundColor(backgroundColor);

        this.tvTop.setTextColor(titleTextColor);
        this.tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        this.layoutBottom.setBackgroundColor(backgroundColor);

        this.tvExplain.setTextColor(themeTextColor);
        // Secondary lines are 4sp smaller than the title and the label 6sp smaller, so textSize 18
        // gives 14sp and 12sp. The label's color is left unchanged.
        this.tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        this.tvExplain2.setTextColor(themeTextColor);
        this.tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        this.layoutAppDownload.setBackgroundColor(backgroundColor);

        this.tvAppName.setTextColor(titleTextColor);
        this.tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        this.tvAppVersion.setTextColor(titleTextColor);
        this.tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        this.tvAppPrivacyLink.setTextColor(titleTextColor);
        this.tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        this.tvAppPermissionLink.setTextColor(titleTextColor);
        this.tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        this.tvAppPublisher.setTextColor(titleTextColor);
        this.tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        this.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        // Only sizes 13, 18 and 23 change the ad logo scale; any other size keeps whatever scale
        // was set last.
        switch (textSize) {
            case 13: {
                this.ivAdLogo.setScaleX(0.7f);
                this.ivAdLogo.setScaleY(0.7f);
                break;
            }
            case 18: {
                this.ivAdLogo.setScaleX(1.0f);
                this.ivAdLogo.setScaleY(1.0f);
                break;
            }
            case 23: {
                this.ivAdLogo.setScaleX(1.5f);
                this.ivAdLogo.setScaleY(1.5f);
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the click listeners; it passes the URL to openUrl on the given
     * view, which must not be null.
     */
    public static void openLink(ContentBaiduInfoItemBaiduView view, String url) {
        long startTime = System.currentTimeMillis();
        view.openUrl(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
