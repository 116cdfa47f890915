/*
 * Groups the three outcomes of the GDT install/open-app dialog.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通安装/打开应用弹窗的结果
 */
public final class GdtApkType {

    public enum Type {
        NO_APP,
        INSTALL,
        OPEN
    }
}
