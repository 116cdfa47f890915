package com.syvetor.main.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.basis.R
import com.syvetor.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FallbackAdController
import unnamed.StringDecoder
import unnamed.SwitchChangedEvent

/**
 * The launcher: shows the splash ad of its position in splash_container, then opens the main page when the
 * ad closes, fails or runs out of time.
 */
class SplashScreen : AppCompatActivity() {

    companion object {
        private const val TAG = "SplashScreen"
    }

    private var controller: FallbackAdController? = null
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        EventBus.getDefault().register(this)
        val container = findViewById<ViewGroup>(R.id.splash_container)
        val ad = FallbackAdController()
        controller = ad
        ad.setCallback(object : FallbackAdController.AdCallback {
            override fun onAdLoaded() = runOnUiThread { ad.show(this@SplashScreen) }

            override fun onAdClosed() = openMain()

            override fun onAdTimeout() = openMain()

            // every load failed
            override fun onAdRetry() = openMain()

            override fun onAdStateChanged(isSecond: Boolean) {}

            override fun onAdTriggered() {}
        })
        try {
            // the timeouts of SplashTimeoutConfig and PollingConfig run from the start of the loads
            ad.scheduleTimeouts()
            // the primary and the backup splash positions, in the hidden form in which the code names its positions
            ad.loadAd(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), container)
        } catch (e: RuntimeException) {
            // an ad that cannot load is a failed ad
            Log.w(TAG, "splash ad failed", e)
            openMain()
        }
    }

    /** The ad's answer may come on a worker thread: the page moves on on the main thread. */
    private fun openMain() = runOnUiThread {
        if (!leaving && !isFinishing) {
            leaving = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /** The app's switch changed while the splash shows: the main page reads it, the splash only takes it. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSwitchChanged(event: SwitchChangedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        controller?.destroy()
        super.onDestroy()
    }
}
