/*
 * Binds native ad content to the layout yg_sdk_native_ad_style_29, finding each part by id in
 * rootView: image container, title, description, button, close button and tag. The four setters
 * fill the app-info rows for download ads, and each row hides itself when its text is empty.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.NativeAdBinder;

/**
 * 原生广告样式 29（布局 yg_sdk_native_ad_style_29）：图片、标题、描述、按钮，
 * 另有下载类广告须展示的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends NativeAdBinder {

    public NativeAdStyle29(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    public ViewGroup getBannerContainer() {
        // Each getter searches rootView anew, so it returns null if rootView lacks that id.
        return rootView.findViewById(R.id.fl_ad_img);
    }

    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    public TextView getInfoView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    public TextView getButtonView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    public void setVersionName(String versionName) {
        setAppInfo(R.id.tv_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        setAppInfo(R.id.tv_app_author, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        setAppInfo(R.id.tv_app_privacy, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        setAppInfo(R.id.tv_app_permission, permissionsUrl);
    }

    private void setAppInfo(int id, String text) {
        TextView view = rootView.findViewById(id);
        if (view != null) {
            view.setText(text);
            // Example: setVersionName(null) clears the text and hides the row with GONE, so it
            // takes no space. A missing view is skipped silently.
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
