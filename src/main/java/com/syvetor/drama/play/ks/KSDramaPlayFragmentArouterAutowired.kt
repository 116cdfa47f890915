/*
 * Fills the four Autowired fields of KSDramaPlayFragment from its arguments Bundle when ARouter
 * injects it.
 */
package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired".
class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class makes this cast throw.
        val targetCast = target as KSDramaPlayFragment
        // Each field is read with a decoded key, and its current value serves as the default, so a
        // missing key keeps the initializer; arguments must not be null.
        targetCast.moduleName = targetCast.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            targetCast.moduleName
        )
        targetCast.moduleOrder = targetCast.arguments!!.getInt(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            targetCast.moduleOrder
        )
        targetCast.searchKeywords = targetCast.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            targetCast.searchKeywords
        )
        targetCast.continueEntrance = targetCast.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            targetCast.continueEntrance
        )
    }
}
