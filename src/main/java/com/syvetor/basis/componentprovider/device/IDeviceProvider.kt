package com.syvetor.basis.componentprovider.device

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean

/**
 * 设备标识
 */
interface IDeviceProvider {

    /**
     * 设备号的摘要（MD5 十六进制）
     */
    fun convertDeviceId(deviceId: String?): String

    /**
     * 移动安全联盟标识，尚未取到时各字段为空
     */
    fun getMdidInfo(): MdidInfoBean

    /**
     * 本机安装后生成并保存的访客标识
     */
    fun getVisitInfo(): String

    /**
     * 设备唯一标识
     */
    fun getUdid(): String
}
