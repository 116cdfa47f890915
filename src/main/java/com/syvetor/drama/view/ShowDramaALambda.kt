/*
 * Builds a comparison load request from a fast-ad config and starts it on ACompareLoadCenter's
 * shared instance. The stored code picks one of two branches, and each branch puts two keyed
 * compare items with ratios into the map. The request also gets the tip view's activity and a
 * CompareLoadListener bound to that same request.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DelimitedNumberParser
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class ShowDramaALambda(private val tipView: NewUserTipView, private val withdrawGuideTest: Int) : Function1<UserInfo2.FastAdConfig?, kotlin.Unit> {
    override fun invoke(p1: UserInfo2.FastAdConfig?) {
        val loadRequest = ACompareLoadCenter.LoadRequest()
        // LinkedHashMap keeps the items in the order they are put in.
        val items = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.CompareItem>()

        if (UserUtil.isUserType1002(withdrawGuideTest)) {
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareItem().apply {
                ratio = 1.0
            }
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareItem().apply {
                // The discount field is parsed at position 1 here and at position 0 in the other
                // branch, and a null config passes null to the parser.
                ratio = DelimitedNumberParser.parseDoubleAt(p1?.rewardVideoEcpmDiscount, 1)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DelimitedNumberParser.parseDoubleAt(p1?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isUserType1004(withdrawGuideTest)) {
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareItem().apply {
                ratio = 1.0
            }
            items[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareItem().apply {
                ratio = DelimitedNumberParser.parseDoubleAt(p1?.rewardVideoEcpmDiscount, 0)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DelimitedNumberParser.parseDoubleAt(p1?.rewardVideoEcpmDiscount, 0)
        }

        // If neither type check matches, the map stays empty and the request still starts with no
        // items.
        loadRequest.items = items
        loadRequest.activity = tipView.getActivity()
        loadRequest.listener = CompareLoadListener(tipView, loadRequest)
        ACompareLoadCenter.instance.startLoads(loadRequest)
    }
}
