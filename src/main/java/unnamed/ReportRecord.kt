package unnamed

/** One event that the drama model reports: its name, page, source, optional count and extra, and time. */
class ReportRecord {
    var eventName: String? = null
    var pageId: String? = null
    var source: String? = null
    var count: Int? = null
    var extra: String? = null
    var timestamp: Long = 0L
}
