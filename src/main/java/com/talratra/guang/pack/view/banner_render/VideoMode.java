package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅视频模式
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
