/*
 * Tap handler for the first range of buildLinkText: jumps to the index page, then passes the
 * tapped view to Sensors Data click tracking.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MainRouteSpan : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        DramaRouterPath.jumpToIndexPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
