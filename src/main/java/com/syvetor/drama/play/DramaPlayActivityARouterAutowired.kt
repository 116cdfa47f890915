/*
 * Implements ARouter's ISyringe injection for DramaPlayActivity. inject looks up the serialization
 * service, casts the target, then reads seven routed values from the activity's intent in a fixed
 * order: four strings through the extras Bundle and three ints through getIntExtra. Each read uses
 * the field's current value as its fallback.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// Fills DramaPlayActivity's routed fields from the intent extras, keeping the current value when an extra is absent.
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a DramaPlayActivity; any other object makes this cast throw before
        // any field is set.
        val substitute = target as DramaPlayActivity
        // The extras Bundle is null when the intent carries none, so that case is checked first;
        // getString with a default also leaves dramaId unchanged when the key is missing.
        substitute.dramaId = if (null == substitute.intent.extras) substitute.dramaId else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.dramaId)
        // getIntExtra needs no null check because it returns the passed value, here the current
        // from, when the extras or the key are missing.
        substitute.from = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.from)
        substitute.moduleName = if (null == substitute.intent.extras) substitute.moduleName else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.moduleName)
        substitute.moduleOrder = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.moduleOrder)
        substitute.searchKeywords = if (null == substitute.intent.extras) substitute.searchKeywords else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.searchKeywords)
        substitute.continueEntrance = if (null == substitute.intent.extras) substitute.continueEntrance else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.continueEntrance)
        substitute.dramaSourceType = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()),substitute.dramaSourceType)
    }
}
