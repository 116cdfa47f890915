/*
 * Each invoke builds a new LoadingV2Dialog on the play activity, passing the color_000000 resource
 * color and setting it non-cancelable.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

class LoadingV2DialogFactory(private val playActivity: DramaPlayActivity) : () -> LoadingV2Dialog {
    override fun invoke(): LoadingV2Dialog {
        return LoadingV2Dialog(playActivity,
            ContextCompat.getColor(playActivity, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }
}
