package unnamed

import android.app.Activity

/** The play page as its presenter sees it: the activity, and the results that the presenter hands back. */
interface PlayHost {
    val activity: Activity?

    fun showAOnPause(positionLabel: String)

    fun addMovieTicketSuccess(profile: UserProfile3, current: Int, episode: DramaInfo.Episode?)

    fun addMovieTicketError(message: String, current: Int, episode: DramaInfo.Episode?)

    fun receiveAward1Success(episodeIndex: Int, bean: ReceiveAwardBean)

    fun applyProgressRedpackBean(bean: ProgressRedpackBean)

    fun applyRadarRedpackBean(bean: RadarRedpackBean)
}
