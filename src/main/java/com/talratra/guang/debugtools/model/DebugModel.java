/*
 * Holds one group on the debug page: a title, an optional title click action and an ordered list
 * of items. Callers build it with newDebugModel and chain appendItem. createView then turns it
 * into a vertical layout, with the bold title first and each item's own view below.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页中的一组：标题（可点击）和其下的若干项
 */
public class DebugModel {

    private final Context context;
    private final String title;
    private final Runnable onTitleClick;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable onTitleClick) {
        this.context = context;
        this.title = title;
        this.onTitleClick = onTitleClick;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable onTitleClick) {
        return new DebugModel(context, title, onTitleClick);
    }

    public DebugModel appendItem(DebugModelItem item) {
        // Null items are skipped, so a chain of appendItem calls never stores null.
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        // Returns the live list, so changes made through it affect later createView calls.
        return items;
    }

    /**
     * 这一组在调试页上的视图：标题一行，其后每项一行
     */
    public View createView(Context context) {
        // Each call builds new views from the context given here, not from the one passed to the
        // factory.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        if (onTitleClick != null) {
            titleView.setOnClickListener(v -> onTitleClick.run());
        }
        layout.addView(titleView);
        for (DebugModelItem item : items) {
            layout.addView(item.createView(context));
        }
        return layout;
    }
}
