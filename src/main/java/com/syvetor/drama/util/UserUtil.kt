/*
 * Caches and answers user-status questions on top of DataCenter: whether the new-user red pocket
 * should show, the numeric user type, whether the user is new, and whether the new-user guide
 * should show. Every answer arrives through a callback. A cached value skips the DataCenter call;
 * otherwise the reply is stored in this object's fields before the callback runs.
 * needShowNewUserRedPocket, checkWithdrawGuideTestGroup and needShowNewUserGuide share userType
 * and the red-pocket flag, so whichever runs first fills what the others read.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Only the first DataCenter reply sets this; every later write in this object is guarded by a
     * null check.
     */
    var cachedRedPocketFlag: Boolean? = null   // 缓存首次请求结果
    /**
     * Once non-null, checkNewUser answers from it, and both a cached true and a cached false skip
     * the request.
     */
    var cachedNewUser: Boolean? = null
    /**
     * -1 means no reply yet. Every DataCenter reply overwrites it, unlike cachedRedPocketFlag.
     */
    private var userType = -1
    /**
     * The cache is used only when a flag is cached and userType is positive. For example, a cached
     * flag with type 0 still sends a new request on every call.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // 已有缓存且用户类型有效时直接返回
        if (cachedRedPocketFlag != null && userType > 0) {
            callback(cachedRedPocketFlag!!, userType)
            return
        }

        // On this path the callback gets the fresh flag rather than the cached one, so it can
        // differ from what later cached calls return.
        DataCenter.getInstance().needShowNewUserRedPocket { flag, _userType ->
            // 首次请求时缓存
            if (cachedRedPocketFlag == null) {
                cachedRedPocketFlag = flag
            }
            userType = _userType
            callback(flag, _userType)
        }
    }
    /**
     * Both overloads erase to the same function parameter type on the JVM, so this one needs its
     * own JVM name. It wraps the callback and discards its return value.
     */
    @JvmName("needShowNewUserRedPocketAny")
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Any?) {
        val unitCallback: (Boolean, Int) -> Unit = { flag, type -> callback(flag, type) }
        needShowNewUserRedPocket(unitCallback)
    }

    /**
     * 判断用户类型是否属于提现引导实验组
     * 回调 true: 用户类型为 1、2、3、4, false: 其他
     */
    fun checkWithdrawGuideTestGroup(callback: (Boolean) -> Any?) {
        // 如果已有缓存数据，直接使用
        if (userType != -1) {
            // Any stored type other than -1 is used, including 0. The result is true only for
            // types 1 to 4.
            callback(isUserType1(userType) || isUserType2(userType) || isUserType3(userType) || isUserType4(userType))
            return
        }

        // 否则重新查询
        DataCenter.getInstance().needShowNewUserRedPocket { _, type ->
            userType = type
            // Only the type is stored here. The reply's flag is dropped, and cachedRedPocketFlag
            // keeps its value.
            callback(isUserType1(type) || isUserType2(type) || isUserType3(type) || isUserType4(type))
        }
    }
    /**
     * Each isUserTypeN is an exact equality test. The aliases below reuse them, so several names
     * share one code; for example, isSpecialUserType and isRestrictedUserType both match 11.
     */
    fun isUserType1005(userType: Int): Boolean = userType == 1005
    fun isUserType1001(userType: Int): Boolean = userType == 1001
    fun isUserType6(userType: Int): Boolean = userType == 6
    fun isUserType2001(userType: Int): Boolean = userType == 2001
    fun isUserType1002(userType: Int): Boolean = userType == 1002
    fun isUserType9(userType: Int): Boolean = userType == 9
    fun isUserType8(userType: Int): Boolean = userType == 8
    fun isUserType11(userType: Int): Boolean = userType == 11
    fun isUserType1004(userType: Int): Boolean = userType == 1004
    fun isUserType7(userType: Int): Boolean = userType == 7
    fun isUserType1003(userType: Int): Boolean = userType == 1003
    fun isUserType5(userType: Int): Boolean = userType == 5
    fun isUserType10(userType: Int): Boolean = userType == 10
    fun isUserType2(userType: Int): Boolean =
        userType == 2
    fun isUserType1(userType: Int): Boolean =
        userType == 1
    fun isUserType3(userType: Int): Boolean =
        userType == 3
    fun isUserType4(userType: Int): Boolean =
        userType == 4

    // 用户分组
    fun isNewUserGroup(userType: Int): Boolean = isUserType1001(userType)
    fun isOldUserGroup(userType: Int): Boolean = isUserType1002(userType)
    fun isLowValueGroup(userType: Int): Boolean = isUserType1003(userType)
    fun isHighValueGroup(userType: Int): Boolean = isUserType1004(userType)
    fun isNaturalGroup(userType: Int): Boolean = isUserType5(userType)
    fun isPaidGroup(userType: Int): Boolean = isUserType6(userType)
    fun isReviewGroup(userType: Int): Boolean = isUserType8(userType)
    fun isNewUser(userType: Int): Boolean = isNewUserGroup(userType)
    fun isOldUser(userType: Int): Boolean = isOldUserGroup(userType)
    fun isLotteryUserType(userType: Int): Boolean = isUserType3(userType)
    fun isSpecialUserType(userType: Int): Boolean = isUserType11(userType)
    fun isRestrictedUserType(userType: Int): Boolean = isUserType11(userType)

    // 新人流程的广告类型
    fun isNewUserRedPocketType(adType: Int): Boolean = isUserType1001(adType)
    /**
     * The ad-type checks reuse the user-group codes, so isNewUserVideoType and isOldUserGroup both
     * match 1002 for any input.
     */
    fun isNewUserVideoType(adType: Int): Boolean = isUserType1002(adType)
    fun isNewUserRewardType(adType: Int): Boolean = isUserType1003(adType)
    fun isSkipNewUserType(adType: Int): Boolean = isUserType1004(adType)
    fun needNewUserCheck(adType: Int): Boolean = isUserType1005(adType)
    /**
     * When true, needShowNewUserGuide answers (false, 3) at once and makes no request.
     */
    var guideShown = false  // 为 true 时直接回调不展示引导
    /**
     * Stays 0 until mode 4 or 5 decides, then holds 2 when the guide shows and 3 when it doesn't.
     */
    var guideStatus = 0
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        if (guideShown) {
            callback(false, 3)
            return
        }
        // Only operate modes 4 and 5 query DataCenter. Any other mode answers (false, 0) and
        // leaves guideStatus unchanged.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                4 -> {
                    // 调试信息，未输出
                    val tag = logTag
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedRedPocketFlag +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().needShowNewUserRedPocket { flag,_userType ->
                        if (cachedRedPocketFlag == null) {
                            cachedRedPocketFlag = flag
                        }
                        userType = _userType
                        var show = true
                        // With flag true, type 1 gives (false, 3); types 4, 9, 10 and 11 give
                        // (true, 2); types 5, 6 and 7 give (false, 3); any other type, such as 2,
                        // 3 or 8, gives (true, 2). With flag false the result is always (false,
                        // 3).
                        if (flag) {
                            if (isUserType1(_userType)) {
                                guideStatus = 3
                                show = false
                            } else if (isUserType4(_userType) || isUserType9(_userType) || isUserType11(_userType) || isUserType10(_userType)) {
                                guideStatus = 2
                            } else if (!isUserType5(_userType) && !isUserType6(_userType) && !isUserType7(_userType)) {
                                if (isUserType8(_userType)) {
                                    guideStatus = 2
                                } else {
                                    guideStatus = 2
                                }
                            } else {
                                guideStatus = 3
                                show = false
                            }
                        } else {
                            guideStatus = 3
                            show = false
                        }
                        // 调试信息，未输出
                        val resultTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + show +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        callback(show, guideStatus)
                    }
                }
                5 -> {
                    // 调试信息，未输出
                    val tag = logTag
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedRedPocketFlag +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    // Mode 5 ignores the type when deciding: flag true gives (true, 2) and false
                    // gives (false, 3). The type is still stored in userType.
                    DataCenter.getInstance().needShowNewUserRedPocket { flag, _userType ->
                        if (cachedRedPocketFlag == null) {
                            cachedRedPocketFlag = flag
                        }
                        userType = _userType
                        if (flag) {
                            guideStatus = 2
                            callback(true, guideStatus)
                        } else {
                            guideStatus = 3
                            callback(false, guideStatus)
                        }
                    }
                }
                else -> {
                    callback(false, 0)
                }
            }
        }
    }
    fun checkNewUser( callback: (Boolean) -> Unit) {
        if (cachedNewUser != null) {
            callback(cachedNewUser!!)
            return
        }
        DataCenter.getInstance().checkNewUser {
            // Calls made before the first reply all see null and each send their own request, and
            // each reply overwrites the cache.
            cachedNewUser = it
            callback(it)
        }
    }
}
