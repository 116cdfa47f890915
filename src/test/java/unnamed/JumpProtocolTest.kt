package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.main.debug.DebugCreateJump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 21: the jump protocol's dispatcher chain and NavigationHelper. */
@RunWith(RobolectricTestRunner::class)
class JumpProtocolTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The host hands a jump to the module's SdkConfig2 (DebugInfoProvider), which runs the chain
     * OpenActivityHandler → WebLinkHandler → ContentRouter → JsonKeyChecker → NoopSupportChecker. Every key the
     * handlers read is hidden (""): a JSON jump ends in ContentRouter, whose payload key is hidden too, so no page
     * opens; text that is no JSON passes every handler and is refused at the chain's end.
     */
    @Test
    fun hostJumpRunsTheDispatcherChain() {
        ModuleRegistry.getModule(SdkConfig2::class.java)!!.dispatchIntent(app, """{"type":"content","data":{"id":1}}""")
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(IntentUtils3.dispatch(app, """{"type":"content"}"""))
        assertFalse(IntentUtils3.dispatch(app, "not a jump"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * NavigationHelper.openUrl, as the debug menu's jump item calls it with the route the developer types: a known
     * route opens its page, an unknown one is reported lost and opens nothing.
     */
    @Test
    fun typedRouteOpensItsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        jump(activity, "/Drama/DramaInnerBuyActivity")
        assertEquals(DramaInnerBuyActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        jump(activity, "/Drama/NoSuchPage")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun jump(activity: Activity, route: String) {
        DebugCreateJump().getDebugModel(activity).items[0].createView(activity).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText(route)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }
}
