/*
 * Decides whether to skip work for a fragment because its host is missing, detached, not added, or
 * its activity is gone.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {
    @JvmStatic
    fun shouldSkipFragment(fragment: Fragment, host: Fragment?): Boolean {
        // 没有宿主或宿主未关联 Activity 时视为不可用
        if (host == null) return true
        // Only the host is checked here; the fragment argument itself is never examined.
        val activity = host.activity ?: return true
        return when {
            activity.isDestroyed -> true
            host.isDetached -> true
            !host.isAdded -> true
            else -> false
        }
    }
}
