/*
 * A full-screen loading overlay that spins an image and fills a progress bar, then loads and shows
 * an ad through ACompareLoadCenter and reports a Boolean through onResultCallback. Attaching to a
 * window starts both animators and schedules loadAndShowNewUserAd two seconds later. That method
 * resolves the hosting Activity, gets the test group from DataCenter and filters it, then reads
 * the fast ad config. It builds two weighted compare items and starts the loads, and a listener
 * reacts to load, success and close events. The callbackFired flag is shared by listener
 * callbacks, and detaching cancels the animators.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmOverloads

import unnamed.AdListener4
import unnamed.DelimitedNumberParser
import unnamed.ItemInfo
import unnamed.StringDecoder
import unnamed.ThreadUtil
import unnamed.UserInfo2

class DramaAdLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {

        @JvmField
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Because inflate is called with attachToRoot true, it returns this FrameLayout itself, so the
     * click listener and the lazy lookups below all act on this view.
     */
    private lateinit var rootView: View

    /**
     * Receives true only from onAdClosed; every other exit path, including onAdLoaded and
     * onAdFailed, passes false.
     */
    var onResultCallback: ((Boolean) -> Unit)? = null

    /**
     * Degrees in the range 0 to 360, derived from the animator fraction.
     */
    private var currentRotation = 0f

    /**
     * These lookups are nullable, so a layout missing an id leaves that view untouched instead of
     * throwing.
     */
    private val lightImage: ImageView? by lazy { rootView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById(R.id.progress_bar) }
    private val descText: TextView? by lazy { rootView.findViewById(R.id.desc_tv) }

    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Read only when progressAnimator is first built, so changing it afterwards does not affect an
     * existing animator.
     */
    private var animationDuration = 4000L

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_ad_loading, this, true)
        // consume clicks on the loading overlay
        rootView.setOnClickListener { }
        // This first lazy access must come after rootView is assigned; reading descText earlier
        // would throw UninitializedPropertyAccessException.
        descText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The animator is built once and reused, so each later call restarts the same instance.
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    // For example, a fraction of 0.25 gives 90 degrees; since 360 looks the same
                    // as 0, a linear, endlessly repeating run spins one full turn every 2000 ms
                    // with no visible jump.
                    currentRotation = progress * 360f
                    if (lightImage?.rotation != currentRotation) {
                        lightImage?.rotation = currentRotation
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lightImage?.rotation +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRotation
                    }
                }
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    /**
     * Runs once from 0 to 100 with no repeat, so the bar stays full if the ad result takes longer
     * than animationDuration.
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val bar = progressBar ?: return@addUpdateListener
                    val progress = it.animatedValue as Int
                    if (progress != bar.progress) {
                        bar.progress = progress
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progressBar?.progress +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
                    }
                }
                duration = animationDuration
            }
        }
        progressAnimator?.start()
    }

    /**
     * Cancelling leaves both views at their current values and keeps the animators, so a later
     * start reuses them.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // getActivity runs when the delayed task fires, not at attach time.
        ThreadUtil.runDelayed({ loadAndShowNewUserAd(getActivity()) }, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, the infinitely repeating rotation animator would keep running after the
        // view leaves the window.
        cancelAnimators()
    }

    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResultCallback?.invoke(false)
            return
        }
        // Only a test group that matches one of the eight UserUtil checks continues; any other
        // group reports false and loads nothing.
        DataCenter.getInstance().getWithdrawGuideTest { testGroup ->
            if (!UserUtil.isUserType1001(testGroup) && !UserUtil.isUserType1002(testGroup)
                && !UserUtil.isUserType1003(testGroup) && !UserUtil.isUserType1004(testGroup)
                && !UserUtil.isUserType1005(testGroup) && !UserUtil.isUserType5(testGroup)
                && !UserUtil.isUserType6(testGroup) && !UserUtil.isUserType8(testGroup)
            ) {
                onResultCallback?.invoke(false)
                return@getWithdrawGuideTest
            }
            DataCenter.getInstance()
                .getFastAdConfig { cfg: UserInfo2.FastAdConfig? ->
                    val galleryUnitId: CharSequence
                    val adUnitId: CharSequence
                    val ecpmRatio: Double
                    // Groups 1002 and 1003 take the first branch and every other group takes the
                    // second; both read element 0 of rewardVideoEcpmDiscount as the weight.
                    when (testGroup) {
                        1002, 1003 -> {
                            galleryUnitId =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            adUnitId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ecpmRatio = DelimitedNumberParser.parseDoubleAt(cfg?.rewardVideoEcpmDiscount, 0)
                        }

                        else -> {
                            galleryUnitId =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            adUnitId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ecpmRatio = DelimitedNumberParser.parseDoubleAt(cfg?.rewardVideoEcpmDiscount, 0)
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val rewardUnitId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmRatio
                    // Keyed by unit id: the gallery item weighs 1.0 and the ad unit weighs
                    // ecpmRatio. If both ids were equal, the second put would replace the first
                    // and leave one entry.
                    val items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareItem>().apply {
                        put(
                            galleryUnitId,
                            ACompareLoadCenter.LoadRequest.CompareItem().apply {
                                ratio = 1.0
                            })
                        put(
                            adUnitId,
                            ACompareLoadCenter.LoadRequest.CompareItem().apply {
                                ratio = ecpmRatio
                            })
                    }
                    // Any empty id ends the load with false before a request is built.
                    if (galleryUnitId.isEmpty() || adUnitId.isEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        onResultCallback?.invoke(false)
                        return@getFastAdConfig
                    }
                    // Inside the listener, this@apply refers to this request, which onAdSuccess
                    // passes back to the load center.
                    val request = ACompareLoadCenter.LoadRequest().apply {
                        this.items = items
                        this.activity = activity
                        listener = object : AdListener4() {
                            override fun onAdLoaded(item: ItemInfo?) {
                                super.onAdLoaded(item)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item?.name
                                // onAdLoaded and onAdClosed both set this flag, so whichever runs
                                // first reports and the other returns. The flag is never reset, so
                                // these two callbacks report nothing again for the rest of the
                                // view's life.
                                if (callbackFired) return
                                callbackFired = true
                                onResultCallback?.invoke(false)
                            }

                            override fun onAdFailed(error: String?) {
                                super.onAdFailed(error)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                                // This path does not check or set callbackFired, so it can report
                                // false even after another callback has already reported.
                                onResultCallback?.invoke(false)
                            }

                            override fun onAdSuccess() {
                                super.onAdSuccess()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // The request is opened before its loads are cleared.
                                ACompareLoadCenter.getInstance().openCompare(this@apply)
                                ACompareLoadCenter.getInstance().clearLoads(this@apply)
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                // Closing the ad stops both animations before the result is
                                // reported.
                                cancelAnimators()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                if (callbackFired) return
                                callbackFired = true
                                onResultCallback?.invoke(true)
                            }
                        }
                    }
                    // Results arrive only through the listener above; this call returns nothing.
                    ACompareLoadCenter.getInstance().startLoads(request)
                }
        }
    }

    /**
     * Tries a direct cast first, then lets ActivityUtils unwrap a wrapped context. A null result
     * makes loadAndShowNewUserAd report false.
     */
    private fun getActivity(): Activity? {
        val activity = context as? Activity
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    private var callbackFired = false

}
