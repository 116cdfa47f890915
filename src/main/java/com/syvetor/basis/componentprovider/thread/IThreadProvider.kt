/*
 * Single-method contract for running a task on a background thread.
 */
package com.syvetor.basis.componentprovider.thread

/**
 * 后台线程任务
 */
fun interface IThreadProvider {
    fun runAsync(runnable: Runnable)
}
