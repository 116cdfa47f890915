package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 带标题栏页面的基础 Activity
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {
}
