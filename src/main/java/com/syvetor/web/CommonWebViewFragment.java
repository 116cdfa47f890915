/*
 * A fragment that hosts a QuanWebView built in code and loads the address given in its arguments,
 * with the loading indicator on unless the arguments turn it off. A back press first goes back in
 * the page history, and it is passed on to the host only when there is no history left.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;

/**
 * 通用网页页面：打开参数 {@link #KEY_URL} 给出的地址
 */
public class CommonWebViewFragment extends LayoutBaseFragment {
    /**
     * The argument key for the address to open, read in onViewCreated.
     */
    public static final String KEY_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * The argument key for showing the loading indicator. A missing key counts as true.
     */
    public static final String KEY_SHOW_LOADING = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Set in onCreateView and null before it, so onBackPressed checks for null.
     */
    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        // Not used for this page, because onCreateView builds and returns its own view.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mQuanWebView = new QuanWebView(inflater.getContext());
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing null for both arguments makes QuanWebView attach the JS interface of the web
        // business service, with no JS callback.
        mQuanWebView.setJsCallback(null, null);
        Bundle args = getArguments();
        // With no arguments, nothing is loaded and no error view appears.
        if (args != null) {
            // A missing address key yields null, which loadUrl handles as a failed load.
            mQuanWebView.loadUrl(args.getString(KEY_URL), args.getBoolean(KEY_SHOW_LOADING, true));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press after going back one page, and false to let the
        // host handle it.
        if (mQuanWebView != null && mQuanWebView.getWebView().canGoBack()) {
            mQuanWebView.getWebView().goBack();
            return true;
        }
        return false;
    }
}
