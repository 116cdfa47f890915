/*
 * Supplies draw-page callbacks that take no action: every event handler has an empty body, and
 * createView only returns a bare FrameLayout.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.DrawPageEvents

class DrawAdListener : DrawPageEvents {
    override fun bindView(
        view: View,
        texts: List<String>,
        first: Int,
        second: Int,
        item: DrawPageEvents.PageItem,
        params: Map<String, Any>
    ) {
    }

    override fun createView(parent: ViewGroup): View {
        // The layout uses the parent's context but is not attached to the parent, and bindView
        // leaves it untouched.
        return FrameLayout(parent.context)
    }

    override fun onAdEvent(params: Map<String, Any>) {
    }

    override fun onError(code: Int, params: Map<String, Any>?) {
    }

    override fun onReward(params: Map<String, Any>) {
    }

    override fun onComplete(params: Map<String, Any>?) {
    }

    override fun onClose() {
    }
}
