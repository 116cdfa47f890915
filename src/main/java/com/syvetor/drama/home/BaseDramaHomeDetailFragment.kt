/*
 * Shared helpers for drama home detail fragments that show mDramaList in a grid, which can end
 * with one full-width case-number item. When the drama config enables case numbers,
 * checkCaseNumberItemAdd appends a blank DramaInfo to the list. getGridLayoutManager and
 * getRecyclerViewItemViewType then treat the last position as that item, and
 * getDramaCaseNumberHolder inflates its holder. Subclasses must append the placeholder after the
 * real dramas, because all three helpers read the last index as the case-number row.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder

import unnamed.AppConfigManager
import unnamed.DramaHomeDetailView
import unnamed.DramaInfo
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailView {

    /**
     * View-type codes returned by getRecyclerViewItemViewType; isHolderTypeCaseNumber tests for
     * the second one.
     */
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    val mDramaList = mutableListOf<DramaInfo>()

    fun checkCaseNumberItemAdd() {
        val dramaConfig = ComponentManager.getInstance().dramaConfig
        if (dramaConfig.isCaseNumberEnabled()) {
            // The blank DramaInfo only holds the last slot, and the case-number holder never reads
            // its fields; nothing is added when the config is off.
            val dramaInfo = DramaInfo()
            mDramaList.add(dramaInfo)
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        return DramaCaseNumberHolder(inflate)
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        val dramaConfig = ComponentManager.getInstance().dramaConfig

        // the case number item is the last one and takes the whole row
        if (dramaConfig.isCaseNumberEnabled()) {
            val presenter = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For spanCount 3 and 7 items, position 6 gets span 3 and fills its own row,
                    // while every other position takes one column; an empty list never matches.
                    if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        return gridLayoutManager.spanCount
                    }
                    return 1
                }
            }
            gridLayoutManager.spanSizeLookup = presenter
        }

        return gridLayoutManager
    }

    /**
     * Mirrors the span lookup: with 5 items, position 4 yields holderTypeCaseNumber and positions
     * 0 to 3 yield holderTypeDefault. An empty list or a disabled config always yields the
     * default.
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        val dramaConfig = ComponentManager.getInstance().dramaConfig
        return if (dramaConfig.isCaseNumberEnabled()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }


    inner class DramaCaseNumberHolder(item: View) : BaseViewHolder(item) {
        /**
         * Looked up once on first use; because it is nullable, the text and click setup is skipped
         * if the layout has no such view.
         */
        val caseNumberTv: TextView? by lazy {
            item.findViewById<TextView>(R.id.case_number)
        }

        override fun onBind(dramaInfo: DramaInfo, position: Int) {
            super.onBind(dramaInfo, position)

            // Text and listener are set inside the observe callback, so each value delivered
            // replaces the label with the value between two decoded strings. Tapping the label
            // calls navigate.
            AppConfigManager.instance.observe {
                caseNumberTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    AppConfigManager.instance.navigate()

                }
            }

        }
    }

}
