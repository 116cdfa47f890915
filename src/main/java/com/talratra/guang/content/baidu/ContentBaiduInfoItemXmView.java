/*
 * Hosts the ad views for the ad placeholder entries shown in one list row, keeping one
 * AdViewHolder per entry so that showing the same entry again reuses its holder. showAdItem
 * creates or reuses the holder, hides every other child of this layout and refreshes the holder.
 * release frees all holders and drops the map and the listener. setCallback must be called before
 * a new entry is shown, because the listener is given to a holder only when that holder is
 * created.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdViewHolder;
import unnamed.ContentActions;
import unnamed.StringDecoder;
import unnamed.UrlHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Keyed by the entry using the ContentActions equals and hashCode. Holders stay here until
     * release.
     */
    private Map<ContentActions, AdViewHolder> itemViews = new HashMap<>();

    private ItemDismissListener callback;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null entry is ignored.
     */
    public void showAdItem(UrlHolder item) {
        long currentTimeMillis = System.currentTimeMillis();
        if (item == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdViewHolder adView = itemViews.get(item);
        if (adView == null) {
            // The holder is built from this layout and the entry, then cached so that later calls
            // for the same entry skip creation.
            adView = new AdViewHolder(this, item);
            // Takes the listener current at creation time. A later setCallback call does not reach
            // holders that already exist.
            adView.setListener(callback);
            itemViews.put(item, adView);
        }
        // 每次展示前，先把本容器已有的 view 隐藏
        View container = adView.getAdView();
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            // Leaves alone the holder's own view and any child that is already invisible.
            // INVISIBLE keeps the child's layout space, unlike GONE.
            if (container != child && child != null && child.getVisibility() != View.INVISIBLE) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        adView.refresh();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(ItemDismissListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        callback = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from the fragment's onDestroy. It releases each cached holder before clearing and
     * dropping the map.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (itemViews != null) {
            Set<ContentActions> keys = itemViews.keySet();
            for (ContentActions key : keys) {
                AdViewHolder holder = itemViews.get(key);
                if (holder != null) {
                    holder.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        callback = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an entry the user dismissed. The fragment uses it to remove ad placeholder entries
     * from its list.
     */
    public interface ItemDismissListener {
        void onItemDismissed(ContentActions entity);
    }

}
