package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import unnamed.AccountManager
import unnamed.SessionInfo
import unnamed.UserInfo2

/**
 * The home index as DataCenter keeps it once the server has answered: the session and index requests go to hidden
 * addresses here, so a test hands in the session AccountManager keeps and the index JSON, parsed as the program
 * parses the server's answer, with the time it was fetched.
 */
object ServerIndex {
    fun hand(json: String) = keep(SessionInfo(), JSON.parseObject(json, UserInfo2::class.java), SystemClock.elapsedRealtime())

    /** No answer yet, as at the app's start (a test class's JVM keeps the last test's). */
    fun clear() = keep(null, null, 0L)

    private fun keep(session: SessionInfo?, index: UserInfo2?, time: Long) {
        AccountManager::class.java.getDeclaredField("sessionInfo").apply { isAccessible = true }.set(AccountManager.getInstance(), session)
        val center = DataCenter.getInstance()
        DataCenter::class.java.getDeclaredField("dramaIndex").apply { isAccessible = true }.set(center, index)
        DataCenter.setLastUpdateTime(center, time)
    }
}
