/*
 * Builds the list of bottom tab descriptions for the main screen and hands it to the presenter's
 * dialog view. The home tab's fragment class depends on the source type, on the version argument
 * and, for version 4, on a second version fetched from DataCenter. The fuli tab and the mine tab
 * are appended on every path. Each FragmentState gets a decoded tag, two colors parsed from
 * decoded strings, and a selected and an unselected drawable.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * sourceType is compared only against DramaPlayActivity.SOURCE_TYPE_KS; any other value falls
 * through to the version checks.
 */
class RequestTabAction(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : Function1<Int, Unit> {

    /**
     * Home tab choice: SOURCE_TYPE_KS gives DramaKSHomeFragment whatever the version. Otherwise
     * version 5 gives DramaHomeFragmentB, version 4 defers to DataCenter, and any other value, for
     * example 3, gives DramaHomeFragment.
     */
    override fun invoke(version: Int) {
        // If the presenter has no dialog view, no tabs are built and nothing is shown.
        presenter.dialogView?.let { view ->
            val tabStates = kotlin.collections.ArrayList<FragmentState>()
            if (sourceType == DramaPlayActivity.SOURCE_TYPE_KS) {
                val fragment = FragmentState(DramaKSHomeFragment())
                fragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Only home entries set visible; the fuli and mine entries leave it at the
                // FragmentState default.
                fragment.visible = true
                // height and retryCount hold colors from Color.parseColor, which throws
                // IllegalArgumentException for text it cannot parse. priority and width hold the
                // selected and unselected icon resource ids.
                fragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragment.priority = R.drawable.drama_main_tab_icon_home_selected
                fragment.width = R.drawable.drama_main_tab_icon_home_unselected
                tabStates.add(fragment)
            } else if (version != 4) {
                if (version != 5) {
                    val fragment = FragmentState(DramaHomeFragment())
                    fragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    fragment.visible = true
                    fragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    fragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    fragment.priority = R.drawable.drama_main_tab_icon_home_selected
                    fragment.width = R.drawable.drama_main_tab_icon_home_unselected
                    tabStates.add(fragment)
                } else {
                    val fragment = FragmentState(DramaHomeFragmentB())
                    fragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    fragment.visible = true
                    fragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    fragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    fragment.priority = R.drawable.drama_main_tab_icon_home_selected
                    fragment.width = R.drawable.drama_main_tab_icon_home_unselected
                    tabStates.add(fragment)
                }
            } else {
                // For version 4, a version2 of 2 gives DramaHomeFragmentB and any other value
                // gives DramaHomeFragment. The entry is appended inside the callback, so its place
                // in tabStates, relative to the fuli and mine entries, depends on when the
                // callback runs.
                DataCenter.Companion.getInstance()
                    .getLotteryAndLevelWithdrawVersion { version2 ->
                        if (version2 == 2) {
                            val fragment = FragmentState(DramaHomeFragmentB())
                            fragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            fragment.visible = true
                            fragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            fragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            fragment.priority = R.drawable.drama_main_tab_icon_home_selected
                            fragment.width = R.drawable.drama_main_tab_icon_home_unselected
                            tabStates.add(fragment)
                        } else {
                            val fragment = FragmentState(DramaHomeFragment())
                            fragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            fragment.visible = true
                            fragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            fragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            fragment.priority = R.drawable.drama_main_tab_icon_home_selected
                            fragment.width = R.drawable.drama_main_tab_icon_home_unselected
                            tabStates.add(fragment)
                        }
                    }
            }
            // Appended on every path, after the home entry whenever that entry was added
            // synchronously.
            val fuliFragment = FragmentState(DramaFuliFragment())
            fuliFragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fuliFragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliFragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliFragment.priority = R.drawable.drama_main_tab_icon_tixian_selected
            fuliFragment.width = R.drawable.drama_main_tab_icon_tixian_unselected
            tabStates.add(fuliFragment)
            val mineFragment = FragmentState(DramaMineFragment())
            mineFragment.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mineFragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineFragment.retryCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineFragment.priority = R.drawable.drama_main_tab_icon_mine_selected
            mineFragment.width = R.drawable.drama_main_tab_icon_mine_unselected
            tabStates.add(mineFragment)
            // Called once per invoke, after all synchronous additions to tabStates.
            view.showTabPage(tabStates)
        }
    }
}
