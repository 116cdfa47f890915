// Stand-in for the Baidu content SDK's CpuLpFontSize (not served): the font size of content pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
