package com.syvetor.drama.innerbuy

import android.content.pm.PackageInfo
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import com.syvetor.drama.play.handInHomeData
import com.syvetor.drama.play.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import unnamed.InnerBuyView
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfo2.MemberInfo.MemberGoods

/** Job 14: the VIP purchase page. */
@RunWith(RobolectricTestRunner::class)
class InnerBuyTest {

    private val entryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @After
    fun takeTheHomeDataAway() = handInHomeData(null)

    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun purchasePageTakesItsEntryThenStopsAtItsHiddenRoutes() {
        val host = host()
        // the page's activity, opened by its route with the entry, picks its fragment by a hidden route
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").withString(entryKey, "play_unlock").navigation(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DramaInnerBuyActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(DramaInnerBuyActivity::class.java, intent)
        assertThrows(HandlerException::class.java) { controller.setup() }
        assertEquals("play_unlock", controller.get().activityPageEntry)
        // the fragment, by its own route, builds its view and stops at the customer dialog's hidden web page route
        val page = ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").withString(entryKey, "play_unlock").navigation() as DramaInnerBuyFragment
        assertThrows(HandlerException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertEquals("play_unlock", page.activityPageEntry)
        assertNotNull(page.view?.findViewById(R.id.customer_service_view))
    }

    @Test
    fun carouselCentresOnTheConfiguredDrama() {
        handInHomeData(UserInfo2().apply {
            memberInfo = UserInfo2.MemberInfo().apply {
                carouselDramas = (1..4).map { n ->
                    UserInfo2.ConfigInfo.RecommendDramaConfig().apply { dramaName = "D$n"; center = if (n == 3) 1 else 0 }
                }
            }
        })
        var shown: Pair<List<DramaInfo>, Int>? = null
        val page = object : InnerBuyView {
            override fun carouselDramasCallback(dramaItemList: List<DramaInfo>, centerPosition: Int) {
                shown = dramaItemList to centerPosition
            }
            override fun goodsListCallback(goodsList: List<MemberGoods>) {}
            override fun orderWithCommodityCallback(success: Boolean, value: String?) {}
        }
        DramaInnerBuyPresenter(page).requestCarouselDramas()
        waitFor { shown != null }
        // the four dramas with two of each end around them for the loop: D3 stands at 4, the first that may be chosen
        val (list, centre) = shown!!
        assertEquals(listOf("D3", "D4", "D1", "D2", "D3", "D4", "D1", "D2"), list.map { it.dramaName })
        assertEquals(4, centre)
    }

    @Test
    fun payWayFollowsTheSwitchAndWhetherWechatIsInstalled() {
        val host = host()
        val page = ARouter.getInstance().build("/Drama/DramaInnerBuyFragmentB").navigation() as DramaInnerBuyFragmentB
        assertThrows(HandlerException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        fun goods(switch: Int, default: Int) = MemberGoods().apply {
            payTypes = listOf(MemberGoods.PAY_TYPE_ONE, MemberGoods.PAY_TYPE_TWO)
            payTypeSwitch = switch
            defaultPayType = default
        }
        // the page picks the pay way, then stops at the protocol text's link, spanned over a hidden text
        fun choose(goods: MemberGoods) = assertThrows(IndexOutOfBoundsException::class.java) { page.goodsSelectedCallback(goods) }
        fun wechatChosen(): Boolean {
            val selected = R.drawable.drama_inner_buy_pay_way_selected
            val wechat = shadowOf(page.requireView().findViewById<View>(R.id.pay_way_two_wechat_select_v).background).createdFromResId
            val alipay = shadowOf(page.requireView().findViewById<View>(R.id.pay_way_two_alipay_select_v).background).createdFromResId
            assertEquals(1, listOf(wechat, alipay).count { it == selected })
            return wechat == selected
        }
        // the server's switch turns WeChat on by default, but WeChat is not installed: Alipay
        choose(goods(1, MemberGoods.PAY_TYPE_ONE))
        assertEquals(false, wechatChosen())
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        choose(goods(1, MemberGoods.PAY_TYPE_ONE))
        assertEquals(true, wechatChosen())
        // with the switch off, the default pay type is not applied: the choice stays
        choose(goods(0, MemberGoods.PAY_TYPE_TWO))
        assertEquals(true, wechatChosen())
    }
}
