/*
 * Base for main business services that flush queued Sensors analytics events whenever the main
 * page starts.
 */
package com.syvetor.basis.componentprovider.main

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 主页面业务的基类：主页面回到前台时把积攒的神策事件发出
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    /**
     * A subclass that overrides this must call super to keep the flush.
     */
    override fun onMainStart() {
        SensorsDataAPI.sharedInstance().flush()
    }
}
