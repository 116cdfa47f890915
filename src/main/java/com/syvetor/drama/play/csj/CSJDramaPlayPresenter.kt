/*
 * Connects a DramaPlayListener to the data center and the drama component service.
 * requestDramaDetail fetches a drama by id and passes it to the listener. createDramaDetail first
 * asks the data center for a level-activity flag and level, then picks the offsets. It then asks
 * the drama service to build the detail view, using a drama listener supplied by the listener, and
 * hands the resulting widget back to the listener. The listener is mutable and nullable and is
 * read only inside callbacks. The lifecycle overrides do nothing.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenConverter
import unnamed.DramaInfo
import unnamed.DramaPlayListener
import unnamed.ExternalLogWriter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaPlayListener?) : BasePresenter {

    /**
     * px2dp turns the resource's pixel size back into dp units, so these three fields hold dp
     * values, computed once when the presenter is built.
     */
    private val dp10Px = SizeUtils.px2dp(DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_10).toFloat())
    private val dp20Px = SizeUtils.px2dp(DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_20).toFloat())
    private val dp62Px = SizeUtils.px2dp(DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_62).toFloat())

    /**
     * The listener is read when the data center's callback runs, not when the request is made, so
     * clearing it in between means the result is dropped.
     */
    fun requestDramaDetail(playletId: String) {
        DataCenter.get()
            .requestDramaDetailById(playletId) { dramaInfo ->
                ExternalLogWriter.saveLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The second value has "true" or "false" appended, saying whether the listener is
                // null at callback time.
                ExternalLogWriter.saveLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null)
                )

                listener?.requestDramaDetailResult(dramaInfo)
            }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaInfo) {
        DataCenter.get().isLotteryAndLevelWithdrawVersion { isLevelActivity, level ->
            // Level 2 of the level activity needs a larger top offset
            val dp20PX = if (isLevelActivity && level == 2) dp62Px else dp20Px
            // For example, isLevelActivity true with level 2 gives a 62dp top offset, and level 1
            // or a non-level build gives 20dp.
            ComponentManager.getInstance()
                .getDramaService()
                .createDramaDetail(context, dramaItem.gzdpDrama, dp10Px, dp20PX, null,
                    listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem) ?: return@isLotteryAndLevelWithdrawVersion
                ) { model ->
                    listener?.requestDramaDetailResultDpWidget(model)
                }
        }
    }

    /**
     * All three lifecycle hooks are empty, so the presenter holds nothing that needs pausing or
     * releasing.
     */
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {

    }

}
