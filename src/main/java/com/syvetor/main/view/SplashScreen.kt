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
import unnamed.AdController
import unnamed.AdListener4
import unnamed.SplashTimeoutConfig
import unnamed.StringDecoder
import unnamed.SwitchChangedEvent

/**
 * The launcher: shows the splash ad of its position in splash_container, then opens the main page when the
 * ad closes, fails or runs out of time.
 */
class SplashScreen : AppCompatActivity() {

    companion object {
        private const val TAG = "SplashScreen"
        private const val DEFAULT_TIMEOUT = 5000L
    }

    private var controller: AdController? = null
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        EventBus.getDefault().register(this)
        val container = findViewById<ViewGroup>(R.id.splash_container)
        try {
            // the splash ad position, in the hidden form in which the code names its positions
            val ad = AdController(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), container, object : AdListener4() {
                override fun onAdLoaded() = runOnUiThread { controller?.showAdIn(this@SplashScreen) }

                override fun onAdClosed() = openMain()

                override fun onAdFailed(message: String?) = openMain()

                override fun onAdTimeout() = openMain()
            })
            controller = ad
            val config = SplashTimeoutConfig.getInstance()
            ad.loadAdWithTimeout(if (config.hasTimeoutConfig()) config.timeout.toLong() else DEFAULT_TIMEOUT)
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
