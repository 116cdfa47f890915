package com.syvetor.drama.innerbuy

import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import com.obvitec.myqx.wxapi.WXPayEntryActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.play.waitFor
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.InnerBuyConstants
import unnamed.LaunchConfig
import unnamed.ModuleRegistry
import unnamed.PayResultCallback
import unnamed.ResultCallback
import unnamed.WxResultListener
import java.lang.reflect.Proxy

/** Job 15: the pay path, from the pay page's InnerPay through the inner-buy module to WeChat's answer. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    /**
     * InnerPay hands the order to the inner-buy module through SyhInnerBuyServiceImpl. The order request goes to a
     * hidden address and fails: the page hears of it once. A module that answers paid (set from the test) hands
     * the order id back, and it reaches the page under the key InnerPay reads.
     */
    @Test
    fun payResultReachesThePayPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = mutableListOf<String?>()
        InnerPay.instance.startPay(host, "vip-month", ISyhInnerBuyService.PAY_MODE_WECHAT, { page += "paid $it" }, { page += "failed $it" })
        waitFor { page.isNotEmpty() }
        assertEquals(listOf("failed "), page)

        @Suppress("UNCHECKED_CAST")
        val modules = ModuleRegistry::class.java.getDeclaredField("moduleInstances").apply { isAccessible = true }.get(null) as MutableMap<String, Any>
        modules[InnerBuyConstants::class.java.canonicalName!!] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InnerBuyConstants::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "pay") (args[3] as ResultCallback<FunctionInnerBuy.PayResult>).onSuccess(FunctionInnerBuy.PayResult().apply { orderId = "order-7" })
            null
        }
        InnerPay.instance.startPay(host, "vip-month", ISyhInnerBuyService.PAY_MODE_WECHAT, { page += "paid $it" }, { page += "failed $it" })
        assertEquals(listOf("failed ", "paid order-7"), page)
    }

    /**
     * The WeChat pay that the module starts once an order is made (PayResultHandler hands it to WxLoginPayHandler):
     * WeChat is looked up under a hidden package name; installed, the pay request goes to WeChat, whose answer comes
     * back through the app's WXPayEntryActivity. The stand-in answers that the user cancelled: unpaid.
     */
    @Test
    fun weChatPayEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<Int>()
        val callback = object : PayResultCallback {
            override fun onSuccess() { results += 0 }
            override fun onError(errorCode: Int, errorMsg: String?) { results += errorCode }
        }
        val wx = ModuleRegistry.getModule(WxResultListener::class.java)!!
        wx.pay(app, "{}", callback)
        assertEquals(listOf(2), results)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "" })
        // AppSdk's settings, which the start hands over in a step after its stop (AppInitializer2.attach)
        ComponentManager.getInstance().getSdkService().preInit(app, LaunchConfig())
        wx.pay(app, "{}", callback)
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, answer.component?.className)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create()
        assertEquals(listOf(2, 1), results)
    }
}
