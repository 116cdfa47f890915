package com.syvetor.drama.innerbuy

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppSdk
import unnamed.DramaInfo
import unnamed.InnerBuyView
import unnamed.TimedBuyService
import unnamed.UserInfo2
import java.time.Duration

/** Jobs 14 (the VIP purchase page) and 15 (payment: the pay stand-ins answer unpaid, the VIP stays off). */
@RunWith(RobolectricTestRunner::class)
class InnerBuyTest {

    private fun settle(seconds: Int = 2) = repeat(seconds * 5) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** What the purchase page hears from its presenter. */
    private class Orders : InnerBuyView {
        val results = mutableListOf<Pair<Boolean, String?>>()
        override fun carouselDramasCallback(dramaItemList: List<DramaInfo>, centerPosition: Int) {}
        override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {}
        override fun orderWithCommodityCallback(success: Boolean, value: String?) {
            results += success to value
        }
    }

    @Test
    fun purchasePageStopsAtItsHiddenRoutes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the page's activity, opened by its route, picks its fragment by a hidden route
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").navigation(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DramaInnerBuyActivity::class.java.name, intent.component?.className)
        assertThrows(HandlerException::class.java) { Robolectric.buildActivity(DramaInnerBuyActivity::class.java, intent).setup() }
        // the fragment, by its own route, builds its view and stops at the customer dialog's hidden web page route
        val page = ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").navigation() as Fragment
        assertThrows(HandlerException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertNotNull(page.view?.findViewById(com.syvetor.drama.R.id.customer_service_view))
        settle()
    }

    @Test
    fun payAnswersUnpaidAndVipStaysOff() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(AppSdk.getInnerBuy() is TimedBuyService)
        val orders = Orders()
        DramaInnerBuyPresenter(orders).payForDrama(host, "vip-month", ISyhInnerBuyService.PAY_MODE_WECHAT)
        settle()
        // the order request goes to a hidden address: the page hears the order failed, and no VIP is kept
        assertEquals(listOf(false to ""), orders.results)
        assertNull(DataCenter.getInstance().getBalanceInfo())
    }
}
