/*
 * Fills a notification's custom layout with one drama's title, episode subtitle and rounded cover,
 * and wires its close button to a broadcast. loadDramaAndBind takes the VIP entry first, then the
 * current drama, and only when both are null requests a list whose DramaListCallback returns
 * through onDramaListLoaded and handleDramaList. Each chosen drama goes to bindDramaItem, which
 * writes the text, reports to the caller, starts an asynchronous cover load and records the shown
 * push in inherited fields.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppSystemUtils;
import unnamed.BooleanCallback;
import unnamed.DimenConverter;
import unnamed.DramaInfo;
import unnamed.DramaListCallback;
import unnamed.PushEventTracker;
import unnamed.RoundCornerTransform;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String closeAction = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Null until the first bind, then caches the Xiaomi ROM check so RomUtils is queried once per
     * instance.
     */
    private Boolean xiaomiRom;
    private final Context context;
    /**
     * Pixel sizes converted in the constructor; the cover is requested at exactly coverWidth by
     * coverHeight and rounded by cornerRadius.
     */
    private final int cornerRadius;
    private final int coverWidth, coverHeight;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        // Request code 0 with FLAG_UPDATE_CURRENT means an existing PendingIntent for the same
        // intent is kept and its extras replaced; both PushAutoTrackHelper calls pass the same
        // arguments as getBroadcast.
        Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, closePendingIntent);

        cornerRadius = DimenConverter.dpToPx(R.dimen.gz_dp_5);
        coverWidth = DimenConverter.dpToPx(R.dimen.gz_dp_55);
        coverHeight = DimenConverter.dpToPx(R.dimen.gz_dp_72);
    }

    @Override
    public void loadDramaAndBind(BooleanCallback<Boolean> callback) {
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        DramaInfo vip;
        if ((vip = dataCenter.getVipInfo()) == null) {
            DramaInfo drama = dataCenter.getCurrentDrama();
            if (drama == null) {
                dataCenter.requestDramaList(new DramaListCallback(this, callback));
            } else {
                bindDramaItem(drama, false, callback);
            }
        } else {
            bindDramaItem(vip, true, callback);
        }

    }


    /**
     * Binds the first list entry; a null or empty list, or a null first entry, reports false and
     * binds nothing.
     */
    private Unit handleDramaList(BooleanCallback callback, List list) {
        if (list == null || list.isEmpty()) {
            callback.onResult(false);
            return null;
        }
        DramaInfo drama = (DramaInfo) list.get(0);
        if (drama == null) {
            callback.onResult(false);
            return null;
        }
        bindDramaItem(drama, false, callback);
        return null;
    }

    /**
     * isNewUser is true only for the VIP entry and swaps the episode-count subtitle for a fixed
     * text. The callback gets true once the text is set and again when the cover bitmap arrives; a
     * failed cover load adds no call.
     */
    private void bindDramaItem(DramaInfo dramaItem, boolean isNewUser, BooleanCallback<Boolean> callback) {
        if (xiaomiRom == null) {
            xiaomiRom = RomUtils.isXiaomi();
        }
        if (xiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);

        }
        // A 12-character name shows characters 0 to 7 plus the suffix, while an 8-character name
        // is shown whole; a null name would throw on length().
        dramaName = dramaItem.getDramaName();
        // the title is cut to 8 characters plus a suffix
        String dramaNameLimit = dramaName.length() > 8 ? dramaName.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{}) : dramaName;
        setTextViewText(R.id.title, dramaNameLimit);

        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.getTotalEpisodeCount() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        // Success is reported once the text views are set, before the image request starts.
        cacheKey = dramaItem.cacheKey;
        callback.onResult(true);

        // the cover url comes from a different object depending on the source type
        String cover = "";
        // Source type 1 reads gzdpDrama.coverImage and any other type reads
        // gzKsDrama.builder.coverUrl; a missing object leaves an empty URL.
        if (dramaItem.dramaSourceType == 1) {
            cover = dramaItem.gzdpDrama != null ? dramaItem.gzdpDrama.coverImage : "";
        } else {
            cover = dramaItem.gzKsDrama != null && dramaItem.gzKsDrama.builder != null ? dramaItem.gzKsDrama.builder.coverUrl : "";
        }

        // Clears the previous cover so an earlier drama's image is not shown while the new one
        // loads; view errors are ignored.
        try {
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ignored) {

        }
        // submit loads into a background target rather than a view, so the bitmap reaches the
        // notification only through the listener below.
        Glide.with(AppSystemUtils.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception ignored) {

                        }
                        callback.onResult(true);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the caller keeps its
                        // earlier true result and the cover stays blank.
                        return false;
                    }
                })
                .optionalTransform(new RoundCornerTransform(cornerRadius))
                .load(cover)
                .submit(coverWidth, coverHeight);
        // Runs right after submitting the request, without waiting for the cover.
        PushEventTracker.trackPushShown(dramaName, subTitle, cacheKey);
        pushId = dramaName;
        pushTitle = subTitle;
        pushExtra = cacheKey;

    }

    public Unit onDramaListLoaded(BooleanCallback callback, List list) {
        handleDramaList(callback, list);
        return null;
    }


}
