/*
 * Keeps one process-wide set of experiment values and decides whether the device's current check
 * code falls in each. Each value getter returns its in-memory field, and while that field is null
 * it reads the value from AppPrefsStore and keeps it. Each setter updates the field and writes to
 * AppPrefsStore only when the value is non-null. The group predicates pass one stored value to
 * containsCurrentToken, which splits it into tokens and compares each with
 * CheckCode.getCheckDigit() as text. matchPercentageRule scans the channel value for an entry for
 * the same code and caches its outcome and percentage.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppPrefsStore
import unnamed.CheckCode
import unnamed.StringDecoder

/**
 * The constructor is private, so the companion's lazy holder is the only way to get an instance.
 */
class UserGroupTestManager private constructor() {
    /**
     * Defaults to true and changes only through setEnabled; none of the group checks read it.
     */
    private var enabled: Boolean = true
    /**
     * Null means not computed yet; once set, matchPercentageRule returns it without rescanning,
     * even after setChannel changes the channel.
     */
    private var matchPercentageCache: Boolean? = null
    /**
     * Assigned only when an entry's second part parses as an Int; getPercentage falls back to 30
     * while it is null.
     */
    private var percentage: Int? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so one instance is created on first access even
         * with concurrent callers.
         */
        private val instanceHolder = lazy { UserGroupTestManager() }
        /**
         * Renames the JVM getter so it does not clash with the explicit getInstance() function
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: UserGroupTestManager by instanceHolder

        fun getInstance(): UserGroupTestManager = instance
    }

    fun isEnabled(): Boolean = enabled

    fun isEnabledState(): Boolean = isEnabled()

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Returns true whatever setEnabled has stored.
     */
    fun isAlwaysEnabled(): Boolean = true

    fun isRegularUser(): Boolean = containsCurrentToken(getTestGroupId())

    fun isTestGroupOne(): Boolean = containsCurrentToken(getTestGroupName())

    fun isTestGroupTwo(): Boolean = containsCurrentToken(getAbTestGroup())

    fun isTestGroupThree(): Boolean = containsCurrentToken(getSessionTag())

    fun isTestGroupTagMatched(): Boolean = containsCurrentToken(getTestGroupTag())

    fun isPageTagMatched(): Boolean = containsCurrentToken(getPageTag())

    fun isBucketIdMatched(): Boolean = containsCurrentToken(getBucketId())

    fun isBucketKeyMatched(): Boolean = containsCurrentToken(getBucketKey())

    fun isUserTagMatched(): Boolean = containsCurrentToken(getUserTag())

    // 业务实验分组，各自对应一个实验标记
    val isInTestGroup: Boolean
        get() = isTestGroupTagMatched()

    val isFullScreenGroup: Boolean
        get() = isPageTagMatched()

    /**
     * Gives the same answer as isFullScreenGroup.
     */
    fun isTestMode(): Boolean = isFullScreenGroup

    fun isRetainDialogGroup(): Boolean = isTestGroupOne()

    fun isSubscribeTestGroup(): Boolean = isTestGroupTwo()

    fun isProtocolCheckGroup(): Boolean = isTestGroupThree()

    fun isPayFailRetainGroup(): Boolean = isUserTagMatched()

    /**
     * Short-circuits left to right, so values after the first match are not loaded from
     * AppPrefsStore on this call.
     */
    fun isAnyGroupMatched(): Boolean {
        return isTestGroupThree() || isTestGroupTwo() || isRegularUser() || isTestGroupOne()
    }

    fun getTestGroupId(): String? {
        // A null result from AppPrefsStore leaves the field null, so the next call reads
        // AppPrefsStore again.
        return testGroupId ?: run {
            val stored = AppPrefsStore.getStoredStringTwo()
            testGroupId = stored
            stored
        }
    }

    fun setTestGroupId(value: String?) {
        testGroupId = value
        // Passing null clears only the in-memory field; the persisted value stays and the next
        // getter call reloads it.
        if (value != null) {
            AppPrefsStore.setStoredStringFourteen(value)
        }
    }

    // Entries pair a check code with a percentage; the first entry for the current code that parses wins.
    fun matchPercentageRule(): Boolean {
        val cached = matchPercentageCache
        if (cached != null) {
            return cached
        }

        // A missing or empty channel caches false, so later calls skip the scan.
        val pattern = getChannel()?.takeIf { it.isNotEmpty() } ?: run {
            matchPercentageCache = false
            return false
        }

        val target = CheckCode.getCheckDigit().toString()
        val entries = pattern.split(*emptyArray<String>())

        for (entry in entries) {
            val parts = entry.split(*emptyArray<String>())
            // Entries with fewer than two parts, or whose first part is another code, are skipped.
            if (parts.size > 1 && target == parts[0]) {
                try {
                    matchPercentageCache = true
                    // toInt throws NumberFormatException on non-integer text, which the catch
                    // below absorbs.
                    percentage = parts[1].toInt()
                    return true
                } catch (e: Exception) {
                    // malformed percentage, try the next entry
                }
            }
        }

        // No entry gave a usable percentage for the current code.
        matchPercentageCache = false
        return false
    }

    /**
     * For example, if the current code is 7 and an entry splits into "7" and "45", this returns
     * 45; with no such entry it returns 30.
     */
    fun getPercentage(): Int = percentage ?: 30

    fun getTestGroupName(): String? {
        return testGroupName ?: run {
            val stored = AppPrefsStore.getStoredStringFive()
            testGroupName = stored
            stored
        }
    }

    fun setTestGroupName(value: String?) {
        testGroupName = value
        if (value != null) {
            AppPrefsStore.setStoredStringFour(value)
        }
    }

    fun getTestGroupTag(): String? {
        return testGroupTag ?: run {
            val stored = AppPrefsStore.getStoredStringOne()
            testGroupTag = stored
            stored
        }
    }

    fun setTestGroupTag(value: String?) {
        testGroupTag = value
        if (value != null) {
            AppPrefsStore.setStoredStringTwenty(value)
        }
    }

    fun getUid(): String? {
        return uid ?: run {
            val stored = AppPrefsStore.getStoredStringEighteen()
            uid = stored
            stored
        }
    }

    fun setUid(value: String?) {
        uid = value
        if (value != null) {
            AppPrefsStore.setStoredStringSeven(value)
        }
    }

    fun getPageTag(): String? {
        return pageTag ?: run {
            val stored = AppPrefsStore.getStoredStringSix()
            pageTag = stored
            stored
        }
    }

    fun setPageTag(value: String?) {
        pageTag = value
        if (value != null) {
            AppPrefsStore.setStoredStringNine(value)
        }
    }

    fun getChannel(): String? {
        return channel ?: run {
            val stored = AppPrefsStore.getStoredStringTwelve()
            channel = stored
            stored
        }
    }

    fun setChannel(value: String?) {
        channel = value
        if (value != null) {
            AppPrefsStore.setStoredStringFifteen(value)
        }
    }

    fun getBucketId(): String? {
        return bucketId ?: run {
            val stored = AppPrefsStore.getStoredStringTwentyOne()
            bucketId = stored
            stored
        }
    }

    fun setBucketId(value: String?) {
        bucketId = value
        if (value != null) {
            AppPrefsStore.setStoredStringFive(value)
        }
    }

    fun getBucketKey(): String? {
        return bucketKey ?: run {
            val stored = AppPrefsStore.getStoredStringSeventeen()
            bucketKey = stored
            stored
        }
    }

    fun setBucketKey(value: String?) {
        bucketKey = value
        if (value != null) {
            AppPrefsStore.setStoredStringTwentyTwo(value)
        }
    }

    fun getUserTag(): String? {
        return userTag ?: run {
            val stored = AppPrefsStore.getStoredStringFour()
            userTag = stored
            stored
        }
    }

    fun setUserTag(value: String?) {
        userTag = value
        if (value != null) {
            AppPrefsStore.setStoredStringEleven(value)
        }
    }

    fun getAbTestGroup(): String? {
        return abTestGroup ?: run {
            val stored = AppPrefsStore.getStoredStringThree()
            abTestGroup = stored
            stored
        }
    }

    fun setAbTestGroup(value: String?) {
        abTestGroup = value
        if (value != null) {
            AppPrefsStore.setStoredStringTen(value)
        }
    }

    fun getSessionTag(): String? {
        return sessionTag ?: run {
            val stored = AppPrefsStore.getStoredStringThirteen()
            sessionTag = stored
            stored
        }
    }

    fun setSessionTag(value: String?) {
        sessionTag = value
        if (value != null) {
            AppPrefsStore.setStoredStringEight(value)
        }
    }

    /**
     * Each field caches one AppPrefsStore value; null means not loaded yet.
     */
    private var testGroupId: String? = null
    private var testGroupName: String? = null
    private var testGroupTag: String? = null
    private var uid: String? = null
    private var pageTag: String? = null
    private var channel: String? = null
    private var bucketId: String? = null
    private var bucketKey: String? = null
    private var userTag: String? = null
    private var abTestGroup: String? = null
    private var sessionTag: String? = null

    // True when the current check code is one of the tokens in value.
    fun containsCurrentToken(value: String?): Boolean {
        // Null and empty values return false before CheckCode is consulted.
        if (value == null) return false
        if (TextUtils.isEmpty(value)) return false

        // The code is compared as text, so a code of 3 matches the token "3" but not "03".
        val target = CheckCode.getCheckDigit().toString()
        return try {
            // The pattern is built on every call, and any exception thrown while decoding or
            // compiling it makes the check return false.
            val pattern = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Trailing empty tokens are dropped, and a single token equal to the code is enough.
            value.split(pattern).dropLastWhile { it.isEmpty() }.any { it == target }
        } catch (e: Exception) {
            false
        }
    }
}
