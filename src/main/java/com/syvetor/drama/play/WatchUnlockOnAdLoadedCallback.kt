/*
 * Chooses how the loaded unlock ad is shown, based on the operate mode, and passes the host
 * activity with every call; that activity is null when the presenter has no host. Mode 5 uses
 * DataCenter's withdraw version to choose between a tipped ad and a dialog ad, and every other
 * mode shows the tipped ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.StringDecoder

class WatchUnlockOnAdLoadedCallback(
    private val adController: AdController,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        when (operateMode) {
            5 -> {
                val withdrawVersion = DataCenter.getInstance().getWithdrawVersion()
                // When isUserType2001 accepts the withdraw version, mode 5 shows the ad with a
                // tip; otherwise it shows the dialog ad.
                if (UserUtil.isUserType2001(withdrawVersion)) {
                    adController.showAdWithTip(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    adController.showDialogAd(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
            4 -> {
                val checkVersion = DataCenter.getInstance().getWithdrawVersion()
                // Every mode-4 run still calls checkSpecialUser, although both of its branches
                // call showAdWithTip.
                if (presenter.checkSpecialUser(checkVersion)) {
                    adController.showAdWithTip(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    adController.showAdWithTip(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
            else -> {
                adController.showAdWithTip(
                    presenter.host?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
