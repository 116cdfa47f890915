/*
 * Backs a ListView of Baidu news with two row kinds. UrlHolder items become ad rows
 * (ContentBaiduInfoItemXmView), and every other item becomes a news row
 * (ContentBaiduInfoItemBaiduView). getItemViewType and getView run the same instanceof check, so a
 * recycled convertView reaches getView with the matching class.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentActions;
import unnamed.ContentInfoWrapper;
import unnamed.UrlHolder;

/**
 * 百度资讯列表的适配器：资讯条目与插入的广告位两种行
 */
public class ContentBaiduInfoAdapter extends BaseAdapter {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentActions> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemDismissListener dismissListener;

    public void setData(List<ContentActions> list) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null just empties it.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setDismissListener(ContentBaiduInfoItemXmView.ItemDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentActions getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This count must cover TYPE_INFO (0) and TYPE_AD (1), because ListView needs every view
        // type to lie in 0..count-1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof UrlHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentActions item = data.get(position);
        if (item instanceof UrlHolder) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // The dismiss listener is set again on every bind, so a recycled ad row always uses
            // the current one.
            view.setCallback(dismissListener);
            view.showAdItem((UrlHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Items that are neither UrlHolder nor ContentInfoWrapper get a news row without a bind
        // call.
        if (item instanceof ContentInfoWrapper) {
            view.bind((ContentInfoWrapper) item);
        }
        return view;
    }
}
