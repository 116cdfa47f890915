/*
 * Binds each FragmentState to a tab item, using its tag as the label and picking the text color
 * and icon from two of its fields by whether it is visible.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

internal class MainTabAdapter :
    BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(helper: BaseViewHolder, item: FragmentState) {
        helper.setText(R.id.drama_tab_text, item.tag)
        // When visible, height is the text color and priority the icon; otherwise retryCount and
        // width are used.
        helper.setTextColor(
            R.id.drama_tab_text,
            if (item.visible) item.height else item.retryCount
        )
        helper.setImageResource(R.id.drama_tab_icon, if (item.visible) item.priority else item.width)
    }
}
