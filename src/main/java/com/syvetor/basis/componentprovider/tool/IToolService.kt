/*
 * One-method hook that initializes tool libraries with the Application; as a fun interface it can
 * be supplied as a lambda.
 */
package com.syvetor.basis.componentprovider.tool

import android.app.Application

/**
 * 工具库初始化
 */
fun interface IToolService {
    fun init(app: Application)
}
