/*
 * A single shared instance decides, through ProgressTracker, whether a user type may get the
 * new-user interstitial, and it loads and shows that interstitial on request.
 */
package unnamed

import android.app.Activity

/**
 * 新用户插屏：按用户类型判断是否走插屏，并加载后展示
 */
class CIntLoadCenter private constructor() {

    companion object {
        private val INSTANCE = CIntLoadCenter()

        @JvmStatic
        fun getInstance(): CIntLoadCenter = INSTANCE
    }

    fun isAllow(userType: Int): Boolean = ProgressTracker.instance.isAllowed(userType)

    fun show(activity: Activity, positionId: String) {
        val request = AdRequest2()
        request.setActivity(activity)
        request.setPositionId(positionId)
        val controller = AdController(request)
        // The listener is attached before loadAd so that the load result reaches it, and the ad is
        // then shown in the same activity that asked for it.
        controller.setAdListener(object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                controller.showAdIn(activity)
            }
        })
        controller.loadAd()
    }
}
