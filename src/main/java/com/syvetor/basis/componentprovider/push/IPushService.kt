package com.syvetor.basis.componentprovider.push

/**
 * 推送服务；本应用未接入推送通道
 */
interface IPushService
