/*
 * Base fragment that injects ARouter fields in onCreate and offers onBackPressed, false by
 * default, so a host can ask whether the page consumed back.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 模块页面的基础 Fragment
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * 返回键交给当前页面处理
     *
     * @return true 表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
