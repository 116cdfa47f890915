package unnamed

/** The server's answer about the earn progress: a progress red packet or a radar red packet, if any. */
class EarnProgressResponse(
    val progressRedpack: ProgressRedpackBean? = null,
    val radarRedpack: RadarRedpackBean? = null
)
