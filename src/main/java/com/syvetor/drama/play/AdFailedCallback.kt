/*
 * Ignores the result, so invoking it has no effect.
 */
package com.syvetor.drama.play

/**
 * 开屏广告失败后补记的解锁结果：加载中已在失败时收起，这里无需处理
 */
internal object AdFailedCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
