/*
 * Builds the web page URLs for the drama module and opens them through ARouter, passing each URL
 * as a string extra along with boolean flags. The URLs join a base, chosen once by resolveBase or
 * by the DeviceInfoCollector prefix, with decoded path segments, the market path and the product
 * id. Each jump method builds a route, attaches the URL and flags, and navigates. The withdraw
 * entry first asks OperateModeUtil for the operate mode. If the mode is not the lottery-withdraw
 * one, it asks DataCenter which page or popup to show, and may check the balance along the way.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.DebugConfig
import unnamed.DecimalMath
import unnamed.DeviceInfoCollector
import unnamed.DramaArouterPathMKT
import unnamed.StringDecoder

/**
 * 短剧模块路由路径
 */
object DramaRouterPath {

    /**
     * prodBase and testBase must stay declared above mainBase, indexPath and walletPath. Those
     * vals call resolveBase during object initialization, and reading a val that is declared later
     * would return null.
     */
    val prodBase: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val testBase: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())



    /**
     * mainBase, indexPath and walletPath are evaluated only once, when the object is first loaded.
     * A later change in what isOaidSupported reports does not move them to the other base.
     */
    val mainBase = resolveBase() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val indexPath = resolveBase() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaArouterPathMKT.marketPath

    val walletPath = resolveBase() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaArouterPathMKT.marketPath


    /**
     * These paths take their prefix from getOaidPrefix, using the debug flag, not from
     * resolveBase. Like the vals above, each is fixed the first time the object is loaded.
     */
    val drawPath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val cashPath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val guidePath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val homePath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val sharePath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val historyPath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val withdrawPath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val loginPath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val rulesPath = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Unlike the vals above, this getter is recomputed on every read. That lets it pick up the
     * current product id, while mainBase stays fixed.
     */
    val mainUrl: String
        get() = mainBase + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaArouterPathMKT.marketPath +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ComponentManager.getInstance().getBasisProvider().getProductId()

    /**
     * Returns testBase when isOaidSupported is true and prodBase otherwise.
     */
    private fun resolveBase(): String {
        return if (DeviceInfoCollector.isOaidSupported()) {
            testBase
        } else {
            prodBase
        }
    }


    /**
     * Appends a decoded separator and then syVal to rulesPath, with no encoding or checks on
     * syVal.
     */
    fun buildRulesUrl(syVal: String): String {
        return rulesPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + syVal
    }

    /**
     * When targetId is empty, only loginPath is opened. Otherwise a decoded segment and targetId
     * are appended to it.
     */
    fun jumpToLoginWithRedirect(targetId : String) {
        val path = if (TextUtils.isEmpty(targetId)) {
            loginPath
        } else {
            loginPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetId
        }
        // This is the same route pattern the other jumps use: the URL goes in as a string extra
        // and the boolean flag is set to true.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * The listener receives mainUrl only after the operate mode has been fetched, and the mode
     * value itself is ignored. If that callback never fires, the listener is never called.
     */
    fun fuLiPage(listener : (String) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            listener(mainUrl)
        }
    }

    /**
     * This passes one boolean extra as false and another as true. jumpToWalletPage passes the same
     * pair, and the other jumps pass only the true flag.
     */
    fun jumpToIndexPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                indexPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        ComponentManager.getInstance().getBasisProvider().getProductId())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * This matches jumpToIndexPage except that it uses walletPath, so the product id is appended
     * in the same way.
     */
    fun jumpToWalletPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                walletPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        ComponentManager.getInstance().getBasisProvider().getProductId())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Opens the withdraw flow with showGuide set to false, so a lottery popup, if one is shown,
     * gets a null payload.
     */
    fun jumpToWithdrawDefault(activity : Activity?) {
        jumpToWithDrawShowGuide(activity, false)
    }

    /**
     * The outcome depends on the asynchronous callbacks, so nothing may have happened yet when
     * this method returns.
     */
    fun jumpToWithDrawShowGuide(activity : Activity?, showGuide : Boolean) {
        OperateModeUtil.getInstance().getOperateMode {
            // In lottery-withdraw mode, the method reports the event and opens drawPath without
            // consulting DataCenter.
            if (it == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                AnalyticsReporter.reportSimple()
                //跳去提现页面
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        drawPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
                // The checkLotteryWithdraw result chooses the target. A null result opens the
                // history page, a withdraw marker opens the withdraw page, and a lottery marker
                // shows the popup. Any other result does nothing.
                DataCenter.getInstance().checkLotteryWithdraw {
                    // The checks run in order, so a result that holds both markers opens the
                    // withdraw page.
                    if (it == null) {
                        //跳去转盘提现记录页面
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), historyPath)
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                    } else if(DataCenter.getInstance().containsWithdrawMarker(it)){
                        //跳去大转盘提现页面
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawPath)
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                    } else if(DataCenter.getInstance().containsLotteryMarker(it)){
                        // 弹窗大转盘
                        if (activity != null) {
                            // The popup needs a non-null activity. Without one, the lottery branch
                            // quietly does nothing.
                            if (showGuide) {
                                DataCenter.getInstance().fetchWithdrawInfo { withdrawInfo ->
                                    //提现的金额
                                    if (withdrawInfo == null) {//没有提现
                                        // With no withdraw info there is nothing to compare
                                        // against the balance, so the popup gets the flag set to
                                        // false.
                                        val map = JSONObject()
                                        map.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                        DramaCommonWebView.floatWindow.showWithPayload(activity, map)
                                        return@fetchWithdrawInfo
                                    }

                                    // The balance is requested only after the withdraw info has
                                    // arrived, so the two requests always run one after the other.
                                    DataCenter.getInstance().requestBalanceInfo { balanceInfo ->
                                        // 提现金额不大于余额时视为足够
                                        if (!DecimalMath.greaterThan(withdrawInfo.amount, balanceInfo.balance.toString())) {
                                            val map = JSONObject()
                                            map.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                            DramaCommonWebView.floatWindow.showWithPayload(activity, map)
                                        } else {
                                            val map = JSONObject()
                                            map.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            DramaCommonWebView.floatWindow.showWithPayload(activity, map)
                                        }
                                    }
                                }
                            } else {
                                // Without the guide, the popup is shown with no payload at all,
                                // rather than with a false flag.
                                DramaCommonWebView.floatWindow.showWithPayload(activity, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
