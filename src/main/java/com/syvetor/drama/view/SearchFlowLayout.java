/*
 * Keeps a newest-first list of up to ten distinct search tags and shows each one as a clickable
 * TagTextView child. tagList changes at once on the calling thread, while every view change is
 * posted to the view's queue, so it runs later on the UI thread in post order. setTagList rebuilds
 * all children from a copy of the list, and addTag inserts at the front and drops the last tag
 * once ten are held. tagViews is kept in the same order as the children so that addTag can remove
 * a view by index. The click listener is read when each TagTextView is built, so only tags built
 * after setOnTagClickListener react to clicks.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenConverter;
import unnamed.StringDecoder;

/**
 * 搜索结果标签集合
 */
public class SearchFlowLayout extends FlowLayout {

    /**
     * Tag strings in display order, newest at index 0; addTag checks this list for duplicates and
     * for the size limit.
     */
    private List<String> tagList = new CopyOnWriteArrayList<>();

    /**
     * Follows the child order, so once the posted work has run, index i here matches index i in
     * tagList.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both inserts use index 0 so that the newest view comes first, matching tagList.add(0, ...)
     * in addTag.
     */
    private void insertTagView(String tag) {
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    /**
     * tagViews is cleared together with removeAllViews so the two stay in step before the children
     * are rebuilt in list order.
     */
    private void refreshTagViews(List<String> tags) {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    /**
     * Detaches only the child view; addTag has already taken it out of tagViews.
     */
    private void removeTagView(TagTextView tagView) {
        removeView(tagView);
    }

    /* ===************************************************************
     * get/set
     * ===************************************************************/
    /**
     * tag点击事件
     */
    private OnTagClickListener tagClickListener;

    public OnTagClickListener getOnTagClickListener() {
        return tagClickListener;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Null input is ignored and the current tags stay. The posted task gets its own copy, so later
     * addTag calls that change tagList don't change what this refresh builds. Unlike addTag, this
     * method applies neither the ten-tag limit nor the duplicate check.
     */
    public void setTagList(List<String> flowLayoutTagList) {
        if (flowLayoutTagList == null) {
            return;
        }
        tagList.clear();
        tagList.addAll(flowLayoutTagList);
        List<String> tags = new ArrayList<>(tagList);
        post(() -> refreshTagViews(tags));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.tagClickListener = onTagClickListener;
    }
    /* ===================================== get/set ============= */

    /**
     * 添加结果标签，超过10个时移除最后一个
     *
     * @return true:添加 false:已存在不添加或空标签
     */
    public boolean addTag(String flowLayoutTag) {
        // Null, empty and whitespace-only input is refused; for example "  " trims to length 0 and
        // returns false. Duplicates are found with case-sensitive equals.
        if (!TextUtils.isEmpty(flowLayoutTag) && flowLayoutTag.trim().length() != 0) {
            for (String tag : tagList) {
                if (flowLayoutTag.equals(tag)) {
                    return false;
                }
            }
            // The count is captured before the removal so the posted task removes the view at the
            // old last index. With 10 tags, index 9 leaves tagList now, and the task that removes
            // tagViews index 9 runs before the insert posted below, because posts run in order.
            int tagCount = tagList.size();
            if (tagCount >= 10) {
                tagList.remove(tagCount - 1);
                post(() -> {
                    TagTextView lastTagTextView = tagViews.remove(tagCount - 1);
                    if (lastTagTextView != null) {
                        removeTagView(lastTagTextView);
                    }
                });
            }
            // Adding at the front after the trim keeps tagList at ten entries or fewer.
            tagList.add(0, flowLayoutTag);
            post(() -> insertTagView(flowLayoutTag));
            return true;
        } else {
            return false;
        }
    }

    /* ===************************************************************
     * 单个标签
     * ===************************************************************/
    public static class TagTextView extends AppCompatTextView {

        /**
         * The default and XML constructors still apply the style but set no text and no click
         * listener.
         */
        public TagTextView(@NonNull Context context) {
            super(context);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bindTag(flowLayoutTag, onTagClickListener);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        /**
         * Fixed look: 14sp centred text, horizontal and vertical padding converted from the 8 and
         * 4 dimension resources, and a rounded drawable background; the text colour is parsed from
         * a decoded string.
         */
        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimenConverter.convert(R.dimen.gz_dp_8), DimenConverter.convert(R.dimen.gz_dp_4), DimenConverter.convert(R.dimen.gz_dp_8), DimenConverter.convert(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        /**
         * The style is applied first; a click handler is set only when a listener is given, and it
         * passes the tag string captured here, then hands the view to the analytics click tracker.
         */
        private void bindTag(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            applyStyle();
            if (onTagClickListener != null) {
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }

    }

    /* ===********************************************************
     * 标签点击事件
     * ===********************************************************/
    public interface OnTagClickListener {
        /**
         * Receives the exact string the tag view was built with.
         */
        void onTagClick(String flowLayoutTag);
    }

}
