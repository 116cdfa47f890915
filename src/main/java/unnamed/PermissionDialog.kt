/*
 * Abstract base dialog, built with a fixed style resource, that holds a grant callback, a deny
 * callback and a UserProfile3 listener for other code to set and read. Each setter replaces the
 * previous value, and passing null clears it.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class PermissionDialog(activity: Activity) : NavBarColorDialog(activity, R.style.drama_common_animation_dialog2) {
    private var grantCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var denyCallback: ((IntArray?, IntArray?) -> Unit)? = null
    fun setGrantCallback(grantCallback: ((IntArray?, IntArray?) -> Unit)?) {
        this.grantCallback = grantCallback
    }

    fun getGrantCallback() = grantCallback

    fun setDenyCallback(denyCallback: ((IntArray?, IntArray?) -> Unit)?) {
        this.denyCallback = denyCallback
    }

    fun getDenyCallback() = denyCallback

    private var listener: UserProfile3? = null

    fun getListener(): UserProfile3? {
        return listener
    }

    fun setListener(listener: UserProfile3?) {
        this.listener = listener
    }
}
