package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 承载加载类页面的基础 Activity
 */
public abstract class BaseLoadingActivity extends AppCompatActivity {
}
