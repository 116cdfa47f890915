package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 模块页面的基础 Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 返回键交给当前页面处理
     *
     * @return true 表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
