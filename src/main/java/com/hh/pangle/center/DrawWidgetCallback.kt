/*
 * Adapts a loaded feed holder to the page callback interface, passing pause, resume and next or
 * previous page events straight to it with no state of its own.
 */
package com.hh.pangle.center

import unnamed.DrawFeedLoader
import unnamed.DrawPageEvents

/**
 * 把沉浸式视频流的翻页、暂停、恢复交给已加载的视频流
 */
class DrawWidgetCallback(private val drawWidget: DrawFeedLoader.DrawFeedHolder) : DrawPageEvents.PageCallback {
    override fun pause() = drawWidget.pause()

    override fun resume() = drawWidget.resume()

    override fun onNextPage() = drawWidget.onNextPage()

    override fun onPreviousPage() = drawWidget.onPreviousPage()
}
