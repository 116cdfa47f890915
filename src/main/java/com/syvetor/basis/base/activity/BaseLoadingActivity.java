/*
 * Base activity whose onCreate asks ARouter to inject this instance right after the superclass
 * setup, so route-annotated fields are filled before any subclass code that follows its super
 * call.
 */
package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 承载加载类页面的基础 Activity
 */
public abstract class BaseLoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }
}
