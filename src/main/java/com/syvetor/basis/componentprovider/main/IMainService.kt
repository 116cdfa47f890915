/*
 * Single-method contract for running a task on the main thread.
 */
package com.syvetor.basis.componentprovider.main

/**
 * 主线程任务：在主线程上执行（已在主线程时排到下一轮）
 */
fun interface IMainService {
    fun execute(runnable: Runnable)
}
