package com.syvetor.drama.debug

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.constant.DramaRouterPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 37: the debug tools and the drama module's debug group. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The group the menu takes from the main business service: its switch and edit rows read what is kept. */
    @Test
    fun dramaGroupShowsTheKeptDebugSettings() {
        val activity = host()
        val model = ComponentManager.getInstance().getMainBusinessService()!!.getDebugModel()!!
        val rows = model.createView(activity) as ViewGroup
        assertEquals(5, rows.childCount)
        val switch = rows.getChildAt(1) as Switch
        assertFalse(switch.isChecked)
        switch.performClick()
        // the store keeps nothing: the app is not a debug build (MediaStoreConfig.putPropertyToFile)
        assertFalse(DramaDebug.readDebugSwitch())
        assertTrue((rows.getChildAt(2) as TextView).text.endsWith(DramaRouterPath.homePath))
    }

    /**
     * The catalogue upload shows its loading dialog while it asks the content SDK for the catalogue; the SDK starts
     * only after the agreement query, a request to a hidden URL, so the dialog stays and the request is retried.
     */
    @Test
    fun catalogueUploadWaitsForTheContentSdk() {
        val activity = host()
        val rows = ComponentManager.getInstance().getMainBusinessService()!!.getDebugModel()!!.createView(activity) as ViewGroup
        (rows.getChildAt(3) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(DramaDebug.getLoadingDialog().isShowing)
        assertFalse(ComponentManager.getInstance().getSdkService().isReady())
    }

    /** Opened again from a new screen after the first one closed, the upload shows its dialog on the new screen. */
    @Test
    fun catalogueUploadFromANewScreenShowsItsDialogThere() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        clickUpload(first.get())
        first.destroy()
        val second = host()
        clickUpload(second)
        assertSame(second, (DramaDebug.getLoadingDialog().context as ContextWrapper).baseContext)
        assertTrue(DramaDebug.getLoadingDialog().isShowing)
    }

    private fun clickUpload(activity: Activity) =
        ((ComponentManager.getInstance().getMainBusinessService()!!.getDebugModel()!!.createView(activity) as ViewGroup)
            .getChildAt(3) as Button).performClick()
}
