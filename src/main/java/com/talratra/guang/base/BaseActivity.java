package com.talratra.guang.base;

import androidx.fragment.app.FragmentActivity;

/**
 * 页面基类
 */
public abstract class BaseActivity extends FragmentActivity {
}
