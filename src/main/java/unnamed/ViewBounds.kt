/*
 * Returns a view's position in its window plus its size as [x, y, width, height], or null if
 * either size is zero.
 */
package unnamed

import android.view.View

object ViewBounds {
    fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }
}
