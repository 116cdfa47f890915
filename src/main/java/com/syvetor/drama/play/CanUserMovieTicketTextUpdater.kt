/*
 * Fills the lottery/withdraw panel text with the unlocked episodes: a single episode index first,
 * then a range or a plain list when the balance bean reports several.
 */
package com.syvetor.drama.play

import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.UserProfile3

class CanUserMovieTicketTextUpdater(
    private val activity: DramaPlayActivity,
    private val episode: DramaInfo.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile3?
) : Function1<Int, Unit> {
    override fun invoke(ticketCount: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${episode.index}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}")

        // With a null bean, a null list or only one entry, the single-index text set above stays.
        addMovieTicketSuccessMovieTicketBalanceBean?.unlockedEpisodes?.takeIf { it.size > 1 }
            ?.let {
                    val start = it[0]
                    val end = it[it.size -1]
                    // The list counts as contiguous when its first-to-last span matches the ticket
                    // count: [5, 6, 7] with 3 tickets gives 7 - 5 = 2, shown as 5-7.
                    if (end - start == ticketCount -1) {
                    //是连续的。
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$start-$end${StringDecoder.decode(byteArrayOf(), byteArrayOf())}")
                } else {
                    //不连续的
                    var data = "";
                    it.forEach {
                        if (data != "") {
                            data += ""
                        }
                        data += "$it"
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$data${StringDecoder.decode(byteArrayOf(), byteArrayOf())}")
                }
            }

    }
}
