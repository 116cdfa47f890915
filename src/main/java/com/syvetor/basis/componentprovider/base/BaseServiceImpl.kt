/*
 * Answers basic app facts: user id, channel, product id, app and SDK version info, and the
 * case-number switch. The account, SDK and third-party SDK services arrive as functions that are
 * called on each use, so every lookup happens at call time. The channel comes from ChannelUtil and
 * feeds both getActivityChannel and getAppInfo.
 */
package com.syvetor.basis.componentprovider.base

import android.app.Application
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.basis.IBasisProvider
import com.syvetor.basis.componentprovider.drama.IDramaConfig
import com.syvetor.basis.componentprovider.sdk.ISdkService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import org.json.JSONObject
import unnamed.AccountManager
import unnamed.AppConfigManager
import unnamed.AppConstants6
import unnamed.AppUtils2
import unnamed.ChannelUtil
import unnamed.StringDecoder

/**
 * 应用基础信息：产品号、渠道、版本、各 SDK 版本与备案号开关
 */
internal class BaseServiceImpl(
    private val app: Application,
    private val account: () -> IAccountService,
    private val sdk: () -> ISdkService,
    private val thirdSdk: () -> IThirdGGSdkService?
) : IBaseService, IBasisProvider, IDramaConfig {

    override fun getUserId(): String? = account().getUserId()

    override fun getActivityChannel(): String = ChannelUtil.getChannel(app)

    /**
     * Both properties are read and their values discarded; only the effect of reading them on
     * AccountManager matters.
     */
    override fun preload() {
        val accountManager = AccountManager.getInstance()
        accountManager.sessionInfo
        accountManager.userProfile
    }

    /**
     * Builds four entries: package name, version name, version code and channel, each under a key
     * produced by StringDecoder.
     */
    override fun getAppInfo(): JSONObject {
        val packageName = app.packageName
        return JSONObject()
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), packageName)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils2.getVersionName(app, packageName))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils2.getVersionCode(app, packageName))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getActivityChannel())
    }

    override fun getComponentInfo(): String {
        val info = JSONObject()
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sdk().getSDKVersionName())
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sdk().getSDKVersionCode())
        // The third-party SDK's name and version code are added only when that service exists;
        // otherwise the JSON holds just the two SDK entries.
        thirdSdk()?.let {
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.getSdkName()).put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.getSdkVersionCode())
        }
        return info.toString()
    }

    override fun getProductId(): String = AppConstants6.PRD_ID

    /**
     * True whenever the value held by AppConfigManager is non-empty.
     */
    override fun isCaseNumberEnabled(): Boolean = AppConfigManager.instance.getValue().isNotEmpty()
}
