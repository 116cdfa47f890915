/*
 * Abstract dialog base whose window setup paints the navigation bar with the color_000000
 * resource.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class NavBarColorDialog(context: Context, themeResId: Int) : AnimationDialog2(context, themeResId) {

    override fun setupWindow() {
        // When the dialog has no window yet, nothing is changed.
        window?.let { win ->
            BarUtils.setNavBarColor(
                win,
                ContextCompat.getColor(win.context, R.color.color_000000)
            )
        }
    }
}
