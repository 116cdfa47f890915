/*
 * Plain data holder pairing a user group with a timeout; either field may be null.
 */
package com.syvetor.basis.bean;

/**
 * 首次开屏超时配置：按用户分组给出开屏等待秒数
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
