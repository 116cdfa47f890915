/*
 * Turns the SDK's drama-list result into a plain Kotlin callback of DramaInfo2 items. Success and
 * error both call the callback once, always with a non-null list.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaInfo2
import unnamed.StringDecoder

/**
 * 短剧列表回调
 */
class DramaListCallback(private val callback: (List<DramaInfo2>) -> Unit) : IDPWidgetFactory.DramaCallback {
    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // An error is reported as an empty list, which requestAllDrama in DramaLoader reads as the
        // last page.
        callback(arrayListOf())
    }

    override fun onSuccess(list: List<DPDrama>?, map: Map<String, Any>?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        // A null list becomes an empty one, and entries that the mapper turns into null are
        // dropped.
        callback(list?.mapNotNull { DramaLoader.DramaMapper.toDramaItem(it) } ?: arrayListOf())
    }
}
