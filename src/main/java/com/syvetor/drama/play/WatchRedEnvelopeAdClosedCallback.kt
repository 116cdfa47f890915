/*
 * Drops the result once the presenter has lost its host, so onResult never runs after that; a null
 * balance is passed on unchanged.
 */
package com.syvetor.drama.play

/**
 * 红包广告看完领取的结果：页面还在时交给调用方，领取失败时为 null
 */
internal class WatchRedEnvelopeAdClosedCallback(
    private val presenter: DramaPlayPresenter,
    private val onResult: (String?) -> Unit
) : (String?) -> Unit {

    override fun invoke(addBalance: String?) {
        if (presenter.host == null) {
            return
        }
        onResult(addBalance)
    }
}
