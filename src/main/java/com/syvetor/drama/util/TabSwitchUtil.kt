/*
 * Decides when to load and show an ad on a tab switch, with a minimum gap between shows.
 * checkShowSwitchAd drops calls made within switchIntervalMs of the last show and waits until the
 * target fragment has loaded. loadTabSwitchAd then resolves two ad position ids and starts a
 * two-item load through ACompareLoadCenter. When an ad is shown, lastLoadTime is stamped and
 * preLoadTabSwitchAd prepares the next one. All state lives in companion fields, so every caller
 * shares the interval, last-show time, cached positions and pending-request flags.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest.CompareItem
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener4
import unnamed.ItemInfo
import unnamed.StringDecoder
import unnamed.TabTitleResolver

/**
 * The private constructor means the only instance is the one SingletonHolder builds, reached
 * through instance or getInstance.
 */
class TabSwitchUtil private constructor() {

    companion object {
        /**
         * The JvmName renames the generated getter to instanceValue() so that its JVM signature
         * does not clash with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance = SingletonHolder.holder

        fun getInstance(): TabSwitchUtil = instance

        /**
         * Minimum gap between shows, in milliseconds; it stays at 60 s until the config callback
         * replaces it.
         */
        private var switchIntervalMs = 60_000L
        /**
         * Time of the last onAdShowed; while it is zero the gap is the current epoch time, so the
         * first check always passes the interval test.
         */
        private var lastLoadTime = 0L
        private var switchAdEnabled = true
        private var adPositionId = ""
        private var adPositionKey = ""
        /**
         * Set once a deferred load is registered, so repeated checks before the fragment finishes
         * queue no extra callbacks; neither flag is cleared in this class.
         */
        private var fuliSwitchRequested = false
        private var mineSwitchRequested = false

        /**
         * Runs when the companion is first initialised, so checks made before getFastAdConfig
         * answers use the default interval.
         */
        init {
            initSwitchInterval()
        }


        private fun initSwitchInterval() {
            DataCenter.getInstance().getFastAdConfig { config ->
                if (config != null && config.interactionAdIntervalSec > 0.0) {
                    switchIntervalMs = (config.interactionAdIntervalSec * 1000).toLong()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.interactionAdIntervalSec + ""
                }
            }
        }
    }

    object SingletonHolder {
        val holder = TabSwitchUtil()
    }

    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        // The operate mode lookup answers asynchronously, and NeedShowCheck turns the returned
        // type into the Boolean for callback.
        OperateModeUtil.getInstance().getOperateMode(NeedShowCheck(callback))
    }

    fun preLoadTabSwitchAd(activity: Activity) {
        // Returns before any ad call when the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        resolveAdPositions { compAdId, fastAdId ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val labelMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabTitleResolver.resolveSearchLabel()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both ids come from resolveAdPositions; for an unsupported mode they are empty
            // strings and are still passed on.
            CPOnSPage.showInFrame(activity, compAdId)
            ACompareLoadCenter.getInstanceHolder().loadSingle(fastAdId, activity)
        }
    }

    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    fun checkShowSwitchAd(activity: Activity, tabName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fromMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        // Interval gate: with a 60000 ms gap and a show 20000 ms ago, 20000 is below the limit and
        // the call returns.
        val timeSinceLastLoad = System.currentTimeMillis() - lastLoadTime
        if (timeSinceLastLoad < switchIntervalMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + switchIntervalMs +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Only the fuli and mine tab names lead to a load, and tabName must equal the fragment's
        // simple class name; any other name does nothing.
        when (tabName) {
            DramaFuliFragment::class.simpleName -> {
                // If the fragment has finished loading, the ad loads now; otherwise a single
                // deferred load is registered, guarded by fuliSwitchRequested.
                if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                    loadTabSwitchAd(activity)
                } else {
                    if (!fuliSwitchRequested) {
                        fuliSwitchRequested = true
                        DramaFuliFragment.whenFragmentLoaded {
                            loadTabSwitchAd(activity)
                        }
                    }
                }
            }

            DramaMineFragment::class.simpleName -> {
                if (DramaMineFragment.fragmentLoadFinish.get()) {
                    loadTabSwitchAd(activity)
                } else {
                    if (!mineSwitchRequested) {
                        mineSwitchRequested = true
                        DramaMineFragment.runWhenFragmentLoaded {
                            loadTabSwitchAd(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a request holding both position ids at ratio 1.0, with the first marked state 1, and
     * passes it to startLoads; the listener decides whether to open the result.
     */
    private fun loadTabSwitchAd(activity: Activity) {
        resolveAdPositions { compAdId, fastAdId ->
            val loadRequest = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                // The map is keyed by id, so if both ids were equal the second put would replace
                // the first item.
                items = mutableMapOf<String, CompareItem>().apply {
                    put(compAdId, CompareItem().apply {
                        ratio = 1.0
                        state = 1
                    })
                    put(fastAdId, CompareItem().apply {
                        ratio = 1.0
                    })
                }
                listener = object : AdListener4() {

                    override fun onAdFailed(value: String?) {
                        super.onAdFailed(value)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The interval is checked again at load time because another ad may have
                        // been shown while this load was running.
                        val timeSinceLastLoad = System.currentTimeMillis() - lastLoadTime
                        if (timeSinceLastLoad < switchIntervalMs) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + switchIntervalMs +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }
                        // while this flag is set, the loaded ad is not shown
                        if (switchAdEnabled) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }
                        // this@apply is the LoadRequest being built, so openCompare receives the
                        // same request with its activity, items and this listener.
                        ACompareLoadCenter.getInstanceHolder().openCompare(this@apply)
                    }

                    override fun onAdInfo(info: ItemInfo?) {
                        super.onAdInfo(info)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val infoMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.name
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        // Stamping the time here, rather than at load, makes the interval count
                        // from the actual show.
                        lastLoadTime = System.currentTimeMillis()
                        // Starts preparing the next ad as soon as this one is shown, using the
                        // same activity.
                        preLoadTabSwitchAd(activity)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }
                }
            }

            ACompareLoadCenter.getInstanceHolder().startLoads(loadRequest)
        }
    }

    /**
     * Caches the two ids after the first supported mode, so later calls answer at once from the
     * fields and skip the mode lookup.
     */
    private fun resolveAdPositions(callback: (String, String) -> Unit) {
        // Both fields must be non-empty to use the cache; otherwise the operate mode is looked up
        // again.
        if (adPositionId.isNotEmpty() && adPositionKey.isNotEmpty()) {
            callback(adPositionId, adPositionKey)
            return
        }

        OperateModeUtil.getInstance().getOperateMode {
            // Modes 1, 4 and 5 fill the same pair of fields; any other mode passes empty ids
            // without caching, so the next call asks again.
            when (it) {
                1 -> {
                    adPositionId = TabTitleResolver.resolveSearchLabel()
                    adPositionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(adPositionId, adPositionKey)
                }

                4 -> {
                    adPositionId = TabTitleResolver.resolveSearchLabel()
                    adPositionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(adPositionId, adPositionKey)
                }

                5 -> {
                    adPositionId = TabTitleResolver.resolveSearchLabel()
                    adPositionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(adPositionId, adPositionKey)
                }

                else -> {
                    callback("", "")
                }
            }
        }
    }

}
