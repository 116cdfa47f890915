/*
 * Minimal setting for a debug item: the title to show.
 */
package com.talratra.guang.debugtools.model;

/**
 * 调试页中一项的设置：至少有一个标题
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
