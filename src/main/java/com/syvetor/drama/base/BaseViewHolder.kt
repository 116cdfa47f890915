/*
 * Base RecyclerView view holder that sends a module exposure report to DramaTrackReporter once its
 * item is fully on screen. onBind stores the item and asks for tracking, and onResume and
 * onScrollStop ask again, all through trackModuleShow. That method posts a check to the item view,
 * which first tests the adapter position against the LinearLayoutManager's visible range and then
 * the view's clipped rectangle. The list, module name and order must be set by the owner, or the
 * check fails or reports null names.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Item sent with the report; while null, trackModuleShow reports nothing.
     */
    var dramaItem: DramaInfo? = null

    /**
     * When null or not using a LinearLayoutManager, checkViewInListVisible returns false, so no
     * report is ever sent.
     */
    var recyclerView: RecyclerView? = null

    var moduleName: String? = null

    /**
     * Passed unchanged to trackModuleSimple together with moduleName.
     */
    var moduleOrder: Int = 0

    /**
     * 是否还需要曝光埋点，曝光一次后置为 false
     */
    private var callOnBindTrackModuleShow = true


    /**
     * 检查当前view是否在滚动列表中
     * @return false 不在屏幕内 true 在屏幕内
     */
    fun checkViewInListVisible(): Boolean {
        recyclerView?.apply {
            val layoutManager = layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val endPosition: Int = layoutManager.findLastVisibleItemPosition()
                val currentPosition = layoutPosition
                val firstText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstPosition
                val endText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endPosition
                val currentText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPosition
                // RecyclerView uses -1 for a holder that currently has no layout position.
                if (currentPosition == -1) {
                    return false
                }
                // With first 3, last 7 and current 5, this returns true before the range test
                // below.
                if (endPosition > currentPosition) {
                    return true
                }
                if (currentPosition >= firstPosition && currentPosition <= endPosition) {
                    return true
                }
            }
        } ?: run {
            return false
        }
        return false
    }

    /**
     * 检查view是否完全显示在屏幕内
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val visibleText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect
        // getLocalVisibleRect returns false when no part of the view is visible.
        if (localVisibleRect) {
            val height = rect.height()
            val bottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val heightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // With a measured height of 200, a visible bottom of 200 counts as fully shown, while
            // a bottom of 150 means the lower edge is clipped.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }


    /**
     * 绑定数据
     */
    open fun onBind(dramaItem: DramaInfo, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    /**
     * 页面恢复
     */
    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 页面滚动停止
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting defers the check until pending layout has run, so positions and rectangles are
        // current.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackModuleSimple(dramaItem!!, moduleName, moduleOrder)
                }
                // Never reset here, so a holder reports at most once, even if onBind later gives
                // it another item.
                callOnBindTrackModuleShow = false
            }
        }
    }

}
