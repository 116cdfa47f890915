/*
 * Builds a DPSdk draw widget with fixed options and returns a holder with the widget, its fragment
 * and a page position. The holder is given to the DrawPageListener before its fields are filled,
 * and its page callbacks move the widget one page from that position.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedLoader {

    class DrawFeedHolder : DrawPageEvents.PageCallback {
        var fragment: Fragment? = null
        var widget: IDPWidget? = null
        /**
         * Starts at -1, so until it is set, onNextPage requests page 0.
         */
        var position: Int = -1

        override fun pause() {
        }

        override fun resume() {
        }

        override fun onNextPage() {
            try {
                // A null widget makes this do nothing, and any exception from the widget is caught
                // and dropped.
                widget?.setCurrentPage(position + 1)
            } catch (e: Exception) {
            }
        }

        override fun onPreviousPage() {
            try {
                widget?.setCurrentPage(position - 1)
            } catch (e: Exception) {
            }
        }
    }

    fun loadDrawFeed(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        listener: DrawPageEvents
    ): DrawFeedHolder {
        // Created first so the page listener can hold a reference to it; the widget and fragment
        // are assigned only after createDraw returns.
        val holder = DrawFeedHolder()

        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawPageListener(listener, holder))
                .adListener(DrawAdListener())
        )

        holder.widget = widget
        // If createDraw returns null, both widget and fragment stay null in the returned holder.
        holder.fragment = widget?.fragment

        return holder
    }
}
