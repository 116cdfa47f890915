/*
 * Two cache modes, NORMAL with ordinal 0 and GZ_REVIEW_FORCE with ordinal 1. Reordering them
 * changes any value based on the ordinal.
 */
package com.syvetor.web.webviewcache;

/**
 * 网页请求的缓存方式，以序号写入请求头
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
