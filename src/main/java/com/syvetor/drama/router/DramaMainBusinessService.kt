/*
 * Provides the drama module's main-screen business service, which ARouter finds by route path; it
 * answers channel and UI questions for the host and reacts to main-activity lifecycle calls.
 * onMainStart stores a timestamp and, when isOptedOut is set, queues a notification observer five
 * seconds later. onMainStop cancels that queue and runs hadleJump, a chain of async checks that
 * may open a purchase route once enough minutes have passed since the timestamp. scheduleMainJump
 * sets jumpScheduled, which blocks hadleJump until the stored PendingAction runs. onMainIntent
 * captures a URL extra, and postPendingUrl later sends it once as a sticky EventBus event.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AppConstants6
import unnamed.AppPrefsStore
import unnamed.AppSettings
import unnamed.AppSystemUtils
import unnamed.BooleanCallback
import unnamed.ChannelChecker
import unnamed.ChannelUtil
import unnamed.ComplianceReporter
import unnamed.DialogConfig
import unnamed.DramaTracker
import unnamed.MainEventHandler
import unnamed.PendingAction
import unnamed.RouteCallback
import unnamed.RouteInfo
import unnamed.SdkInitializer
import unnamed.StatusBarUtils
import unnamed.ThreadUtil
import unnamed.TrackingRecord
import unnamed.lll11li

/**
 * Registered under this path so ARouter can resolve it; the fields below are per-instance state
 * shared by the lifecycle callbacks of this one service object.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {


    companion object {
        private val tag = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    }


    /**
     * Set true by onMainStop and false by onMainStart; the delayed observer runnable checks it, so
     * a post that escaped removal still does nothing after a stop.
     */
    private var stopped = false
    /**
     * True from scheduleMainJump until its PendingAction runs; while true, hadleJump returns at
     * once.
     */
    private var jumpScheduled = false
    /**
     * Written by onMainIntent and read by postPendingUrl; it may be null when the intent lacks the
     * extra.
     */
    private var pendingUrl: String? = null
    /**
     * Keeps postPendingUrl to at most one post per onMainIntent.
     */
    private var handled = false
    /**
     * Created at most once by scheduleMainJump, exposed through getPendingAction, and cleared by
     * its own body when run.
     */
    private var pendingCallback: PendingAction? = null


    /**
     * Lazy, so no Handler exists until first used; being bound to the main looper,
     * removeCallbacksAndMessages(null) clears everything this service queued on it.
     */
    private val mainHandlerProvider = lazy { Handler(Looper.getMainLooper()) }
    private val mainHandler: Handler get() = mainHandlerProvider.value

    // 跳转会员页
    private fun hadleJump() {
        // Blocks jumping while a scheduleMainJump is outstanding; the PendingAction clears the
        // flag and calls this method again.
        if (jumpScheduled) return
        // Every gate must pass in order: opted-out setting, member-user callback true, percentage
        // rule matched, member status not vip, then the elapsed time; any failure ends silently
        // without navigating.
        if (AppSettings.getInstance().isOptedOut){
            (DataCenter.getInstance()).checkMemberUser{
                if (it){
                    if (UserGroupTestManager.instance.matchPercentageRule()){
                        (DataCenter.getInstance()).checkMemberStatus{vip ->
                            if (!vip){
                                // This timestamp is saved by onMainStart on each start, so the
                                // interval counts from the latest start.
                                val lastTime = AppPrefsStore.getLastTime()
                                val nowTime = System.currentTimeMillis()
                                // 距上次记录的时间超过配置的分钟数才跳转
                                if (nowTime - lastTime >= UserGroupTestManager.instance.getPercentage() * 60 * 1000){
                                    // The work goes to the main service executor, and the
                                    // navigation is then moved back to the UI thread by
                                    // ThreadUtil.runOnUiThread.
                                    ComponentManager.getInstance()
                                        .getMainService()
                                        .execute{
                                            ThreadUtil.runOnUiThread {
                                                // Skips navigation if the purchase activity is
                                                // already in the stack, so repeated stops do not
                                                // open it twice.
                                                if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)){
                                                    val activityList: MutableList<Activity?> = ActivityUtils.getActivityList()
                                                    // With three activities in the list, index 1 is
                                                    // chosen (second-to-last); with one, index 0; with
                                                    // none, null is passed as the navigation context.
                                                    val topActivity = if (activityList.isNotEmpty()) {
                                                        if (activityList.size > 1) {
                                                            activityList[activityList.size - 2]
                                                        } else {
                                                            activityList[0]
                                                        }
                                                    } else {
                                                        null
                                                    }
                                                    // Builds the route with one string extra and
                                                    // navigates from the chosen activity.
                                                    ARouter.getInstance().build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).navigation(topActivity)
                                                }

                                            }
                                        }
                                }
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * True only when the app is in channel group C and configString42 equals one specific value.
     */
    override fun isChannelMatched(): Boolean {
        return ChannelChecker.isChannelGroupC(AppSystemUtils.getApplication()) && AppConstants6.configString42.equals(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Returns only true or null, never false; for example configInt01 274 with the matching string
     * and group B gives true, while any configInt01 other than 274 or 275 gives null.
     */
    override fun isNewMainUi(): Boolean? {
        return if(AppConstants6.configInt01 == 274){
            if(AppConstants6.configString42 == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) && ChannelChecker.isChannelGroupB(AppSystemUtils.getApplication())){
                true
            }else{
                null
            }
        }else if(AppConstants6.configInt01 == 275){
            // Kotlin checks these branches in order; the first accepts group B or A, the other two
            // accept only group B, and an unmatched string yields null.
            when(AppConstants6.configString42){
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) -> {
                    if(ChannelChecker.isChannelGroupB(AppSystemUtils.getApplication())){
                        true
                    }else{
                        if(ChannelChecker.isChannelGroupA(AppSystemUtils.getApplication())){
                            true
                        }else {
                            null
                        }
                    }
                }
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) -> {
                    if(ChannelChecker.isChannelGroupB(AppSystemUtils.getApplication())){
                        true
                    }else{
                        null
                    }
                }
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) -> {
                    if(ChannelChecker.isChannelGroupB(AppSystemUtils.getApplication())){
                        true
                    }else{
                        null
                    }
                }
                else -> null
            }
        }else{
            null
        }
    }

    /**
     * True when the channel string equals any of five values, compared one after another.
     */
    override fun isDramaChannel(): Boolean {
        val channel = ChannelUtil.getChannel(AppSystemUtils.getApplication())
        return if (channel == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            true
        } else if (channel == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            true
        } else if (channel == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            true
        } else if (channel == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            true
        } else channel == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    /**
     * A route path is returned only for one configString42 value; every other value yields an
     * empty string.
     */
    override fun getMainPageFragmentPath(): String {
        return if (AppConstants6.configString42 == lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())) lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) else ""
    }

    override fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun shouldShowGuide(): Boolean {
        return false
    }


    /**
     * When permission is needed, onRequest fires before the request starts and the result reaches
     * the callback through the wrapper; with a null callback the request still happens and its
     * results are dropped.
     */
    override fun requestPermissionIfNeeded(callback: RouteCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppSystemUtils.getApplication())) {
            callback?.onRequest()
            DramaCheckPermissionActivity.requestPermission(PermissionResultCallback(callback))
        }else if(null != callback){
            callback.onSkip()
        }
    }

    override fun onMainStart() {
        super.onMainStart()
        stopped = false
        if (AppSettings.getInstance().isOptedOut){
            // Clearing first keeps at most one observer post queued across repeated starts; the
            // observer runs five seconds later.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                if (!stopped)
                    DramaNotificationManagement.getInstance()
                        .observeDrama()
            }, 5 * 1000L)

        }

        // Saved on every start regardless of the opt-out setting; hadleJump measures elapsed time
        // against it.
        val nowTime = System.currentTimeMillis()
        AppPrefsStore.saveLastTime(nowTime)

    }

    /**
     * The stop flag and cancellation come before hadleJump, so a queued observer cannot start once
     * the screen has stopped.
     */
    override fun onMainStop() {
        stopped = true
        mainHandler.removeCallbacksAndMessages(null)
        hadleJump()
    }

    override fun getPendingAction(): PendingAction? {
        return pendingCallback
    }

    override fun scheduleMainJump(): Boolean {
        if (pendingCallback == null) {
            // The action is built once and reused across calls; running it resets the flag and
            // retries hadleJump.
            pendingCallback = PendingAction {
                jumpScheduled = false
                pendingCallback = null
                hadleJump()
            }
        }


        // Navigation fires 100 ms later with zero enter and exit animations, while jumpScheduled
        // is set at once, so hadleJump is already blocked before the route opens.
        ThreadUtil.postDelayed({
            ARouter.getInstance().build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withTransition( 0, 0).navigation()
        }, 100)
        jumpScheduled = true
        return true
    }

    /**
     * The returns inside let exit this whole method; the listener receives at most one
     * LayoutBaseFragment, and nothing is reported when no route yields one.
     */
    override fun loadMainFragment(activity: Activity?, routeInfo: RouteInfo?, listener: IMainBusinessService.FragmentCallback?) {
        // Eligible case: a path containing the marker is loaded with the path as an extra;
        // otherwise the default fragment route is tried.
        if (AppSettings.getInstance().isEligibleForPrompt){
            if (null != routeInfo){
                routeInfo.path?.let {
                    if (it.contains(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))){
                        val fragment = ARouter.getInstance().build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), it).navigation()

                        // A matching fragment with a null listener still returns, so the default
                        // route below is skipped.
                        if (fragment is LayoutBaseFragment){
                            listener?.let {
                                it.onFragmentLoaded(fragment)
                                return
                            }
                            return
                        }

                    }
                }

                // Reached when the path is null, lacks the marker, or its route did not return a
                // LayoutBaseFragment.
                val fragment = ARouter.getInstance().build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).navigation()
                if (fragment is LayoutBaseFragment){
                    listener?.let {
                        it.onFragmentLoaded(fragment)
                        return
                    }
                    return
                }

            }
        }else{
            // Ineligible case: a URL containing either marker goes to a fragment route with the
            // URL as an extra; any other URL is parsed as a Uri and navigated directly; a null URL
            // does nothing.
            if (routeInfo!= null){
                routeInfo.url?.let {
                    if (it.contains(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))|| it.contains(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))){
                        val fragment = ARouter.getInstance().build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), routeInfo.url).navigation()
                        if (fragment is LayoutBaseFragment){
                            listener?.let {
                                it.onFragmentLoaded(fragment)
                                return
                            }
                        }

                    }else{
                        val webJump = ARouter.getInstance().build(Uri.parse(routeInfo.url)).navigation()
                        if (webJump is LayoutBaseFragment){
                            listener?.let {
                                it.onFragmentLoaded(webJump)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun shouldInterceptLaunch(): Boolean {
        return false
    }

    override fun init(context: Context?) {
    }

    override fun onConfigLoaded(configJSONObject: JSONObject?) {
    }

    override fun isAlternateUi(): Boolean? {
        return null
    }

    override fun initSdk() {
        val application = AppSystemUtils.getApplication()
        // The built instance is discarded; SdkInitializer.start() is called statically afterward.
        val builder = SdkInitializer.Builder(application).setAppKey(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
        builder.build()
        SdkInitializer.start()
    }

    override fun onMainReady(activity: Activity?) {
        // Notification setup happens only for eligible users.
        if (AppSettings.getInstance().isEligibleForPrompt){
            DramaNotificationManagement.getInstance().initNotification()
        }
        val aPrefs = AppPrefsStore
        // Loaded before recordUsage, so the check reads what was stored before this call updates
        // it; a record with totalCount above zero marks the user as not new.
        val dailyRecord = aPrefs.loadDailyRecord()
        if (dailyRecord != null && dailyRecord.totalCount > 0){
            UserUtil.cachedNewUser = false
        }
        aPrefs.recordUsage()
    }

    override fun applyDialogConfig(config: DialogConfig?) {
    }

    override fun getLaunchCallback(): BooleanCallback<Boolean>? {
        return null
    }

    override fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun isMainFeatureEnabled(): Boolean {
        return true
    }

    override fun getTrackingRecord(): TrackingRecord? {
        return null
    }


    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }


    /**
     * requestTag is ignored; every request is blocked whenever the user is not eligible for
     * prompts.
     */
    override fun isRequestBlocked(requestTag: String?): Boolean {
        return !AppSettings.getInstance().isEligibleForPrompt
    }

    override fun onVisibilityChanged(show: Boolean) {
    }


    override fun onActivityResumed(activity: Activity?) {
    }


    override fun onMainCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }


    /**
     * Makes the status bar visible before making it transparent.
     */
    override fun applyTransparentStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun hideStatusBar(activity: Activity) {
        // Hides the status bar and sets the navigation bar to R.color.color_ffffff.
        StatusBarUtils.applyCompat(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        // Runs synchronously on the caller's thread; the activity is ignored.
        runnable.run()
    }


    /**
     * Forwards permission results to a nullable RouteCallback; with null, both results are
     * dropped.
     */
    class PermissionResultCallback (private val callback: RouteCallback?) : DramaCheckPermissionActivity.PermissionCallback{
        override fun onPermissionAllowed() {
            callback?.onPermissionAllowed()
        }

        override fun onPermissionRejected() {
            callback?.onPermissionRejected()
        }

    }


    override fun prepareFirstLaunch(activity: Activity?, run: Runnable?, secondRunnable: Runnable?) {
    }


    override fun onMainIntent(activity: Activity?, intent: Intent?) {
        handled = false
        // Reads the extra from the activity's current intent rather than the intent parameter, and
        // resets handled so the next postPendingUrl posts again.
        pendingUrl = activity?.intent?.getStringExtra(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
    }

    override fun postPendingUrl(activity: Activity?) {
        // handled is set before the queued post runs, so a second call cannot queue a duplicate;
        // with a null URL nothing is posted but handled still becomes true.
        if (!handled) {
            Handler(Looper.getMainLooper()).post {
                pendingUrl?.let {
                    val event = MainEventHandler(url = it)
                    // Sticky posting lets subscribers that register later still receive the latest
                    // event.
                    EventBus.getDefault().postSticky(event)
                }
            }
            handled = true
        }
    }


    override fun updateComplianceState(json: JSONObject?) {
        // A missing nested object leaves everything unchanged and sends no report.
        val userGroup = json?.optJSONObject(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))

        userGroup?.let {
            UserGroupTestManager.instance
                .setEnabled(it.optBoolean(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), true))
            // Exactly one of three degree values is reported: eligible and enabled, eligible and
            // disabled, or not eligible.
            if (AppSettings.getInstance().isEligibleForPrompt){
                if (UserGroupTestManager.instance.isEnabledState()){
                    ComplianceReporter.reportComplianceDegree(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                }else{
                    ComplianceReporter.reportComplianceDegree(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))

                }
            }else{
                ComplianceReporter.reportComplianceDegree(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    override fun updateUserGroup(json: JSONObject?) {
        // Without the nested object no setter runs, so earlier values stay in place.
        val userGroup = json?.optJSONObject(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))

        userGroup?.let {
            // Each of the ten fields falls back to an empty string when its key is absent,
            // overwriting any earlier value.
            UserGroupTestManager.instance.setPageTag(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setBucketKey(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setTestGroupTag(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setChannel(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setUid(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setSessionTag(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setAbTestGroup(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setTestGroupId(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setUserTag(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
            UserGroupTestManager.instance.setBucketId(it.optString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), ""))
        }
    }

    override fun shouldSkipSplash(): Boolean {
        return false
    }

    override fun resetTracker() {
        // Delegates the reset to DramaTracker.
        DramaTracker.reset()
    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onAppInit() {
    }

    override fun shouldDelayInit(): Boolean {
        return false
    }

}
