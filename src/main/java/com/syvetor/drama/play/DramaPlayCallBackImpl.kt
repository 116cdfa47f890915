/*
 * Handles the play screen's callbacks by forwarding player events to the activity, its
 * DramaPlayPresenter and DataCenter. Episode access goes through DataCenter.checkAllAccess: when
 * it reports unlocked, the reward path runs at once, otherwise a ticket is requested or offered.
 * onVideoStatus is shared state on the activity: the play-state callbacks set it to 1 and hide the
 * lock icon, onVideoStatusChanged sets it to 0 and shows it, and onDramaEpisodeChanged reads it to
 * choose which BuyDoneEvent to post. Finishing the whole drama either adds a ticket through the
 * presenter or shows the drama-over dialog.
 */
package com.syvetor.drama.play

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.DramaTracker
import unnamed.ProgressTracker
import unnamed.StringDecoder

class DramaPlayCallBackImpl(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallBack {
	override fun onDramaItemRefreshed(dramaItem: DramaInfo) {
		activity.dramaItem = dramaItem
	}

	override fun showAdIfNeeded(episode: DramaInfo.Episode) {
		// Unlocked episodes are rewarded directly with a null second argument; locked ones show a
		// loading indicator before the presenter requests a movie ticket.
		DataCenter.getInstance().checkAllAccess { isUnlocked ->
			if (isUnlocked) {
				activity.dramaRewardArrived(episode, null)
				return@checkAllAccess
			}
			activity.showLoading("")
			(activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, null)
		}
	}

	override fun onDramaPlayReady() = activity.pauseScanRedPacked()

	override fun onDramaPlayFinished() = activity.resumeScanRedPacked()

	override fun onDramaPaused() = activity.resumeScanRedPacked()

	override fun viewDrama1CallFinish(episodeIndex: Int) {
		// Both results of the version check are ignored; it only gates the red pocket check. An
		// award is claimed only when needShowNewUserRedPocket answers true and the activity
		// already has a drama item.
		DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { _, _ ->
			UserUtil.needShowNewUserRedPocket { shouldShowNewUserRedPocket, progress ->
				if (!shouldShowNewUserRedPocket) {
					return@needShowNewUserRedPocket
				}
				val dramaItem = activity.dramaItem ?: return@needShowNewUserRedPocket
				// If ProgressTracker allows the progress, the award waits for the observed value
				// and passes it on; otherwise it is claimed at once without one. Both paths clear
				// cachedRedPocketFlag first.
				if (ProgressTracker.instance.isAllowed(progress)) {
					ProgressTracker.instance.observeProgress { value ->
						UserUtil.cachedRedPocketFlag = false
						(activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex, value)
					}
					return@needShowNewUserRedPocket
				}
				UserUtil.cachedRedPocketFlag = false
				(activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex)
			}
		}
	}

	override fun onRewardCountChanged(playState: Int) {
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		// Setting onVideoStatus to 1 makes the next onDramaEpisodeChanged post BuyDoneEvent(0) and
		// call showAOnPause.
		activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
		activity.onVideoStatus = 1
	}

	override fun onPlayStateChanged(status: Int) {
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
		activity.onVideoStatus = 1
		val cachedDramaIndex = DataCenter.getInstance().getCachedDramaIndex()
		val userStatisticalData = cachedDramaIndex?.userStatisticalData
		// Tracking needs both the cached index and its statistics: totalViewEpisode 0 tracks the
		// play, 3 skips it, and a null at either level skips it too.
		if (cachedDramaIndex != null && userStatisticalData != null && userStatisticalData.totalViewEpisode == 0) {
			DramaTracker.trackDramaPlay(activity.dramaItem)
		}
	}

	override fun onVideoStatusChanged(playStatus: Int) {
		// Reverses the play-state callbacks, so the next episode change posts BuyDoneEvent(1)
		// instead.
		activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
		activity.onVideoStatus = 0
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
	}

	override fun checkUseMovieTicket(episode: DramaInfo.Episode) {
		// Same access check as showAdIfNeeded, but a locked episode pauses the red packet scan and
		// hands off to the activity's own checkUseMovieTicket.
		DataCenter.getInstance().checkAllAccess { isUnlocked ->
			if (isUnlocked) {
				activity.dramaRewardArrived(episode, null)
				return@checkAllAccess
			}
			activity.pauseScanRedPacked()
			activity.checkUseMovieTicket(episode)
		}
	}

	override fun onDramaEpisodeChanged() {
		// An onVideoStatus other than 0 or 1 posts nothing.
		when (activity.onVideoStatus) {
			0 -> EventBus.getDefault().post(BuyDoneEvent(1))
			1 -> {
				EventBus.getDefault().post(BuyDoneEvent(0))
				(activity.presenter as DramaPlayPresenter).showAOnPause(activity)
			}
		}
	}

	override fun onDramaOver(dramaItem: DramaInfo) {
		// checkLotteryWithdraw passes a mode string to the callback, which picks between the
		// ticket award and the dialog.
		DataCenter.getInstance().checkLotteryWithdraw(onDramaOverCallback(dramaItem, activity))
	}

	override fun closeOnClick() {
		activity.onBackPressed()
	}

	companion object {
		// 整部剧看完：提现用户先上报看完领影票，其他用户直接弹看完弹窗
		private fun onDramaOverCallback(dramaItem: DramaInfo, activity: DramaPlayActivity): (String?) -> Unit = { mode ->
			if (DataCenter.getInstance().containsLotteryMarker(mode)) {
				(activity.presenter as DramaPlayPresenter).addMovieTicketByOver(
					dramaItem, dramaItem.dramaId, dramaItem.totalEpisodeCount, dramaItem.dramaName,
					dramaItem.gzdpDrama?.type?.toString() ?: "", 1
				)
			} else {
				openDramaOverDialog(activity)
			}
		}

		fun openDramaOverDialog(activity: DramaPlayActivity) {
			showDramaOverDialog(activity)
		}

		private fun postCloseDialogEvent() {
			EventBus.getDefault().post(BuyDoneEvent(1))
		}


		/**
		 * BuyDoneEvent(0) is posted before the dialog opens, and closing it posts BuyDoneEvent(1).
		 * Both runnables are reassigned before every show, so they act on the activity passed in.
		 */
		private fun showDramaOverDialog(activity: DramaPlayActivity) {
			EventBus.getDefault().post(BuyDoneEvent(0))
			activity.dramaOverDramaDialog.closeRunnable = Runnable {
				postCloseDialogEvent()
			}
			activity.dramaOverDramaDialog.openRunnable = Runnable {
				navigateAfterDramaOver(activity)
			}
			activity.dramaOverDramaDialog.show()
		}

		private fun navigateAfterDramaOver(activity: DramaPlayActivity) {
			// Navigates to a route built from decoded strings with one string extra, then finishes
			// the activity so the player is removed.
			ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
				StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				StringDecoder.decode(byteArrayOf(), byteArrayOf())
			).navigation()
			activity.finish()
		}
	}
}
