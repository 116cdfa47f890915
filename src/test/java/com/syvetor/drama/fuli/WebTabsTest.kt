package com.syvetor.drama.fuli

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder
import java.time.Duration

/**
 * Job 8: the Fuli and Mine tabs as the main page's pager adds them. Each puts a CommonWebViewFragment, found
 * through ARouter by a hidden route path, in its container, with its address and loading flag as arguments.
 */
@RunWith(RobolectricTestRunner::class)
class WebTabsTest {

    private fun host(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun webTabsHandTheirPageItsArgumentsUnderHiddenKeys() {
        // Fuli waits for the operate mode (DataCenter's index, whose session request never answers); the tab
        // switcher's calls wait with it
        val fuli = DramaFuliFragment()
        host(fuli)
        var loaded = false
        DramaFuliFragment.whenFragmentLoaded { loaded = true }
        assertEquals(0, fuli.requireView().findViewById<ViewGroup>(R.id.container).childCount)
        assertFalse(loaded)
        DramaFuliFragment.notifyLoadFinished()
        assertEquals(true, loaded)
        // Mine asks ARouter for the web page at once: the path is a hidden string
        val mine = Class.forName("com.syvetor.drama.mine.DramaMineFragment").getDeclaredConstructor().newInstance() as Fragment
        assertThrows(HandlerException::class.java) { host(mine) }
        // the page, given its arguments as the tabs hand them: the address and the loading flag share the one
        // hidden key, so the address is lost and the page shows its load error
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val page = CommonWebViewFragment()
        page.arguments = Postcard().withString(key, DramaRouterPath.sharePath).withBoolean(key, true).extras
        host(page)
        assertTrue(page.mQuanWebView.isLoadFailed)
        assertNull(shadowOf(page.mQuanWebView.webView).lastLoadedUrl)
    }
}
