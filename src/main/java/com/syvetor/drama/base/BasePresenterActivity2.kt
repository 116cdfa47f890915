/*
 * Base activity that wires a presenter of type P into the activity lifecycle. onCreate sets the
 * layout, creates the presenter, and only then calls initView, so initView can use both the views
 * and the presenter. Resume, pause and destroy are forwarded to the presenter after the activity's
 * own callbacks.
 */
package com.syvetor.drama.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * 带 Presenter 的页面：设置布局、创建 Presenter 后初始化视图，并转发生命周期
 */
abstract class BasePresenterActivity2<P : BasePresenter> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    abstract fun layoutResID(): Int

    abstract fun initView()

    /** 标题栏配置，返回 null 时页面自己处理顶部 */
    open fun titleBarOptions(): TitleBarOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResID())
        presenter = newBasePresenter()
        initView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
