/*
 * Singleton helper that hands out content widgets, drama data and player pages, most of them
 * backed by DPSdk once it has been started. Requests that need DPSdk pass a success lambda and a
 * retry lambda to initIfNeeded; the retry lambda reposts the same public call after 200 ms, so the
 * call repeats until sdkStarted is true. Startup runs in two stages: the component SDK service
 * must report ready, then initSdk calls DPSdk.init and DPSdk.start, and onSdkStarted records the
 * result. The flags sdkStarted, initializing and firstRun hold this state across calls. Methods
 * that go straight to dramaKsLoader skip this gate entirely.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityLifecycleTracker3
import unnamed.AppSettings
import unnamed.AppSystemUtils
import unnamed.DebugConfig
import unnamed.DrawFeedLoader
import unnamed.DrawPageEvents
import unnamed.DramaDetailListener
import unnamed.DramaDetailWidget
import unnamed.DramaInfo2
import unnamed.NewsFeedProvider
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.TubeInfo

class PangleContentADHelper private constructor() {
    /**
     * Set only from the DPSdk.start result in onSdkStarted; once true, initIfNeeded runs success
     * lambdas directly with no further startup work.
     */
    private var sdkStarted = false

    /**
     * True from the start of an initSdk attempt until onSdkStarted or the catch block clears it;
     * while it is set, a second initSdk call gets its fail callback and starts nothing.
     */
    private var initializing = false
    /**
     * Cleared the first time an initSdk attempt gets past DPSdk.start without throwing, so the
     * lifecycle tracker is registered once per helper instance.
     */
    private var firstRun = true

    private var dramaListLoader = NewsFeedProvider()
    private var drawWidgetLoader = DrawFeedLoader()
    private var dramaLoader = DramaLoader()
    private var dramaKsLoader = DramaKSLoader()

    /**
     * Overwrites platform, type and style on the caller's ContentConfig before waiting for
     * startup, so the caller's object is changed even if the widget is built later; each retry
     * assigns the same values again.
     */
    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.getPlatform()
        contentConfig.type = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Built once here and run only after DPSdk has started, possibly on a later retry.
        val widgetCallback: () -> Unit = {
            callBack.invoke(dramaListLoader.newsTabs(contentConfig))
        }
        // The trailing lambda is the fail path: it reruns this whole method, including the config
        // assignments, 200 ms later.
        initIfNeeded(context, widgetCallback) {
            ThreadUtil.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200)
        }
    }

    /**
     * Forwards straight to dramaKsLoader with p1 and p2 unchanged; unlike the DPSdk-backed
     * methods, this does not wait for initIfNeeded.
     */
    fun createKsContentPage(
        context: Context?,
        id: Long,
        p1: Int,
        p2: Int,
        pageCallback: GZKsContentPage.TubeChannelListener
    ): GZKsContentPage.Page {
        return dramaKsLoader.openTubePage(context, id, p1, p2, pageCallback)
    }

    /**
     * Forwarded without the startup gate; func may be null and is passed through as is.
     */
    fun fetchDramaRange(
        context: Context,
        p1: Long,
        p2: Long,
        func: ((TubeInfo?) -> Unit)?,
    ) {
        dramaKsLoader.requestKSDrama(context, p1, p2, func)
    }

    /**
     * Forwarded to dramaKsLoader.requestDramasByIds without the startup gate.
     */
    fun requestDramaEpisodes(
        context: Context,
        id: Long,
        ids: List<Long>,
        onListLoaded: ((List<TubeInfo>) -> Unit)?,
    ) {
        dramaKsLoader.requestDramasByIds(context, id,ids,onListLoaded)
    }

    /**
     * Forwarded to dramaKsLoader.loadDramas without the startup gate.
     */
    fun requestDramaEpisodeList(
        context: Context,
        id: Long,
        onListLoaded: ((List<TubeInfo>) -> Unit)?,
    ) {
        dramaKsLoader.loadDramas(context, id,onListLoaded)
    }

    /**
     * Only clears the listeners held by dramaKsLoader; the loader instance itself is kept.
     */
    fun resetDramaKsLoader() {
        dramaKsLoader.clearListeners()
    }

    /**
     * Only pauses playback through dramaKsLoader.pausePlayer.
     */
    fun clearDramaCache() {
        dramaKsLoader.pausePlayer()
    }
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo2) -> Unit) {
        initIfNeeded(context, {
            // A null result is dropped, so callBack is never invoked for an id that yields no
            // drama.
            dramaLoader.requestDrama2(dramaId) { drama -> if (drama != null) callBack(drama) }
        }, {
            ThreadUtil.postDelayed({ requestDrama(context, dramaId, callBack) }, 200)
        })
    }

    /**
     * Overload for several ids; the loader's list is handed to callBack unfiltered.
     */
    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<out DramaInfo2>) -> Unit) {
        initIfNeeded(context, {
            dramaLoader.requestDramas(dramaIds, callBack)
        }, {
            ThreadUtil.postDelayed({ requestDrama(context, dramaIds, callBack) }, 200)
        })
    }

    /**
     * Goes straight to dramaKsLoader without waiting for DPSdk startup.
     */
    fun requestDramaList(context: Context, id: Long, p1: Int, p2: Int,func: ((List<TubeInfo>) -> Unit)?) {
         dramaKsLoader.requestTubePage(context, id, p1, p2, func)
    }

    /**
     * Asks dramaLoader for the first page only; the paged overload below takes explicit page and
     * count.
     */
    fun requestAllDrama(context: Context, callBack: (List<out DramaInfo2>) -> Unit) {
        initIfNeeded(context, {
            dramaLoader.requestFirstPageOfDramas(callBack)
        }, {
            ThreadUtil.postDelayed({ requestAllDrama(context, callBack) }, 200)
        })
    }

    /**
     * Same gate and retry as the other requestAllDrama, with page and count passed to
     * dramaLoader.requestAllDrama2.
     */
    fun requestAllDrama(
        context: Context, page: Int, count: Int,
        callBack: (List<out DramaInfo2>) -> Unit
    ) {
        initIfNeeded(context, {
            dramaLoader.requestAllDrama2(page, count, callBack)
        }, {
            ThreadUtil.postDelayed(
                { requestAllDrama(context, page, count, callBack) },
                200
            )
        })
    }

    /**
     * enableRefresh has a default but is followed by parameters without defaults, so callers can
     * only omit it by naming the later arguments.
     */
    fun buildDrawWidget(
        context: Context, enableRefresh: Boolean = true, progressBarStyle: Int,
        quizDrawWidgetHandler: DrawPageEvents, callBack: ((Fragment, DrawPageEvents.PageCallback) -> Unit)
    ) {
        initIfNeeded(context, {
            val drawWidget =
                drawWidgetLoader.loadDrawFeed(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            // The page callback wraps the loaded widget itself, so it is created even when the
            // widget has no fragment.
            val pageCallback = DrawWidgetCallback(drawWidget)
            val emptyFragment = Fragment()
            // If the draw widget has no fragment, a new empty Fragment is passed instead, so
            // callBack always receives a non-null fragment.
            callBack.invoke(drawWidget.fragment ?: emptyFragment, pageCallback)
        }, {
            ThreadUtil.postDelayed(
                {
                    buildDrawWidget(
                        context,
                        enableRefresh,
                        progressBarStyle,
                        quizDrawWidgetHandler,
                        callBack
                    )
                },
                200
            )
        })
    }

    /**
     * Builds the detail widget only after DPSdk has started; until then the full argument set is
     * reposted every 200 ms.
     */
    fun createDramaDetail(
        context: Context, gzdpDrama: DramaInfo2,
        bottomOffset: Int, scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaDetailListener,
        callBack: (DramaDetailWidget) -> Unit
    ) {
        initIfNeeded(context, {
            val widget = dramaLoader.createDramaDetailWidget(
                gzdpDrama,
                bottomOffset, scriptTipsTopMargin,
                closeOnClickListener, igzdpDramaListener
            )
            callBack.invoke(widget)
        }, {
            ThreadUtil.postDelayed(
                {
                    createDramaDetail(
                        context, gzdpDrama, bottomOffset,
                        scriptTipsTopMargin, closeOnClickListener,
                        igzdpDramaListener, callBack
                    )
                },
                200
            )
        })
    }

    // 两步初始化广告
    private fun initIfNeeded(
        context: Context, onOkCallBack: (() -> Unit),
        onFailCallBack: (() -> Unit)
    ) {
        // Three outcomes: already started runs onOkCallBack now; service ready hands off to
        // initSdk, which reports later; otherwise the service init is started and onFailCallBack
        // runs at once so the caller retries.
        if (sdkStarted) {
            onOkCallBack.invoke()
        } else {
            if (ComponentManager.getInstance().getSdkService().isReady()) {
                initSdk(context, onOkCallBack, onFailCallBack)
            } else {
                // Starts the service init, whose completion runs initSdk with no callbacks. For
                // example, a first call made before the service is ready lands here, retries 200
                // ms later, and succeeds once that background start has set sdkStarted.
                initPangleContent(context)
                onFailCallBack.invoke()
            }
        }
    }

    private fun initSdk(
        context: Context, onOkCallBack: (() -> Unit)?,
        onFailCallBack: (() -> Unit)?
    ) {
        // Covers both an in-flight DPSdk.start and a second caller arriving mid-attempt; the fail
        // callback makes that caller repost instead of starting DPSdk twice.
        if (initializing) {
            onFailCallBack?.invoke()
            return
        }
        try {
            // Set before any work that can throw, so the catch block below must clear it for later
            // attempts to run.
            initializing = true
            // The debug flag comes from DebugConfig; the builder is finished only when DPSdk.init
            // runs.
            val builder = DPSdkConfig.Builder().debug(DebugConfig.isDebug())

            StringDecoder.decode(
                byteArrayOf(
                    (-44).toByte(), (-85).toByte(), (-119).toByte(), (-48).toByte(),
                    (-86).toByte(), (-84).toByte(), (102).toByte(), (-34).toByte(),
                    (-102).toByte(), (-104).toByte(), (-43).toByte(), (-120).toByte(),
                    (-70).toByte(), (-47).toByte(), (-96).toByte(), (-118).toByte(),
                    (106).toByte(), (125).toByte(), (125).toByte()
                ), byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Chosen from two flags: eligible and enabled selects the first value, eligible but
            // not enabled selects the second, and not eligible selects a value built from the same
            // bytes as the first branch.
            val suffix: String =
                if (AppSettings.getInstance().isEligibleForPrompt) {
                    if (ComponentManager.getInstance().getConfigService().isEnabled(
                            StringDecoder
                                .decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                        )
                    ) {
                        StringDecoder.decode(
                            byteArrayOf(
                                (85).toByte(),
                                (64).toByte(),
                                (108).toByte(),
                                (68).toByte(),
                                (82).toByte(),
                                (88).toByte(),
                                (102).toByte(),
                                (74).toByte(),
                                (83).toByte(),
                                (64).toByte(),
                                (69).toByte(),
                                (89).toByte(),
                                (93).toByte(),
                                (80).toByte(),
                                (105).toByte(),
                                (3).toByte(),
                                (23).toByte(),
                                (83).toByte(),
                                (69).toByte(),
                                (91).toByte(),
                                (95).toByte()
                            ), byteArrayOf()
                        )
                    } else {
                        StringDecoder.decode(
                            byteArrayOf(
                                (85).toByte(),
                                (64).toByte(),
                                (108).toByte(),
                                (68).toByte(),
                                (82).toByte(),
                                (88).toByte(),
                                (102).toByte(),
                                (74).toByte(),
                                (83).toByte(),
                                (64).toByte(),
                                (69).toByte(),
                                (89).toByte(),
                                (93).toByte(),
                                (80).toByte(),
                                (24).toByte(),
                                (89).toByte(),
                                (74).toByte(),
                                (86).toByte(),
                                (88).toByte()
                            ), byteArrayOf()
                        )
                    }
                } else {
                    StringDecoder.decode(
                        byteArrayOf(
                            (85).toByte(),
                            (64).toByte(),
                            (108).toByte(),
                            (68).toByte(),
                            (82).toByte(),
                            (88).toByte(),
                            (102).toByte(),
                            (74).toByte(),
                            (83).toByte(),
                            (64).toByte(),
                            (69).toByte(),
                            (89).toByte(),
                            (93).toByte(),
                            (80).toByte(),
                            (105).toByte(),
                            (3).toByte(),
                            (23).toByte(),
                            (83).toByte(),
                            (69).toByte(),
                            (91).toByte(),
                            (95).toByte()
                        ), byteArrayOf()
                    )
                }

            StringDecoder.decode(
                byteArrayOf(
                    (-44).toByte(), (-85).toByte(), (-119).toByte(), (-48).toByte(),
                    (-86).toByte(), (-84).toByte(), (102).toByte(), (-34).toByte(),
                    (-102).toByte(), (-104).toByte(), (-43).toByte(), (-120).toByte(),
                    (-70).toByte(), (-47).toByte(), (-96).toByte(), (-118).toByte(),
                    (106).toByte(), (125).toByte(), (125).toByte()
                ), byteArrayOf()
            )
            val prefixed = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + suffix

            // Uses the application context, so no Activity is kept by the SDK; suffix is the
            // second argument to DPSdk.init.
            DPSdk.init(context.applicationContext, suffix, builder.build())
            // Start is asynchronous; its result reaches onSdkStarted, which runs exactly one of
            // the two callbacks and then clears initializing.
            DPSdk.start { success, msg ->
                onSdkStarted(onOkCallBack, onFailCallBack, success, msg)
            }

            if (firstRun) {
                firstRun = false
                AppSystemUtils.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker3())
            }
        } catch (t: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val sdkMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.message
            // Clearing the flag here lets the next retry reach DPSdk.init again after a thrown
            // Exception.
            initializing = false
            // Callers from initIfNeeded repost themselves here; the background call from
            // initPangleContent passes null, so nothing is invoked.
            onFailCallBack?.invoke()
        }
    }

    private fun onSdkStarted(
        onOkCallBack: (() -> Unit)?,
        onFailCallBack: (() -> Unit)?,
        success: Boolean, msg: String?
    ) {
        // A failed start leaves sdkStarted false, so later requests go through initIfNeeded and
        // try startup again.
        sdkStarted = success
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (sdkStarted) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            onOkCallBack?.invoke()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            onFailCallBack?.invoke()
        }
        // Cleared only after the callback has run, so code inside onOkCallBack or onFailCallBack
        // still sees an attempt in progress.
        initializing = false
    }

    /**
     * Overload taking listeners instead of a channel callback; it forwards to openContentPage
     * without the startup gate.
     */
    fun createKsContentPage(
        context: Context,
        tubeId: Long,
        tubeInfo: TubeInfo?,
        config: GZKsContentPage.PageListener?,
        style: GZKsContentPage.VideoListener?,
        pageCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        return dramaKsLoader.openContentPage(context, tubeId, tubeInfo, config, style, pageCallback)
    }

    /**
     * Needs no Context; dramaKsLoader.openChannelPage gets the listeners unchanged.
     */
    fun createKsDramaPage(
        tubeInfo: TubeInfo?,
        config: GZKsContentPage.PageListener?,
        style: GZKsContentPage.VideoListener?,
        pageCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        return dramaKsLoader.openChannelPage(tubeInfo, config, style, pageCallback)
    }

    /**
     * Public entry that starts the component SDK service; when its init completes, initSdk runs
     * without callbacks. The result is kept only in sdkStarted, so waiting callers see it on their
     * next retry.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.getInstance().getSdkService().init(context) {
            initSdk(context, null, null)
        }
    }


    fun buildNewsOneTabWidget(
        context: Context, channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Same config overwrite as buildNewsTabsWidget, done before the startup gate, with the
        // chosen channelCategory added when the widget is built.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.getPlatform()
        contentConfig.type = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val widgetCallback: () -> Unit = {
            callBack.invoke(dramaListLoader.newsOneTab(channelCategory, contentConfig))
        }
        initIfNeeded(context, widgetCallback) {
            ThreadUtil.postDelayed(
                {
                    buildNewsOneTabWidget(
                        context,
                        channelCategory,
                        contentConfig,
                        callBack
                    )
                },
                200
            )
        }
    }

    /**
     * Only resumes playback through dramaKsLoader.resumePlayer; the loader instance is kept.
     */
    fun disposeDramaKsLoader()  {
        dramaKsLoader.resumePlayer()
    }

    companion object {
        /**
         * The synchronized lazy holder, together with the private constructor, gives one shared
         * instance, so every caller shares the startup flags and loaders.
         */
        private val instance: Lazy<PangleContentADHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }

        fun getInstance(): PangleContentADHelper {
            return instance.value
        }
    }
}
