/*
 * Resolves and caches two operating modes for the app, a base mode and a "real" mode, each derived
 * from a string that DataCenter reports asynchronously. getOperateMode and getRealOperateMode
 * check their cached value in the companion; on a miss they query DataCenter, map the string to a
 * MODE_ constant by marker matching, store it and pass it to the callback through
 * ThreadUtil.runOnWorkThread. The callback-taking predicates build on these two lookups, while the
 * plain Boolean checks only read the caches and so return false until a lookup has stored a mode.
 * Access goes through the single Holder instance.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import unnamed.StringDecoder
import unnamed.ThreadUtil

class OperateModeUtil {

    //持有唯一实例，实现单例
    object Holder {
        /**
         * Created once, when Holder is first accessed; getInstance always returns this object.
         */
        val instance = OperateModeUtil()
    }



    /**
     * 定义一个mode注解，用于限定mode取值，定义以下，可继续添加规则
     */
    @IntDef(
        MODE_UNSET,
        MODE_DEFAULT,
        MODE_LOTTERY_LEVEL_WITHDRAW,
        MODE_VIP,
        MODE_WEAK_NET,
        MODE_LOTTERY_WITHDRAW,
        MODE_BIG_CASHBACK_TRY,
        MODE_EARN
    )
    /**
     * SOURCE retention means only lint and tooling check the constraint, and it is absent from the
     * compiled class.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    companion object {
        /**
         * 无规则
         */
        private const val MODE_UNSET = 0

        /**
         * 默认规则
         */
        const val MODE_DEFAULT = 1

        /**
         * 等级提现规则
         */
        const val MODE_LOTTERY_LEVEL_WITHDRAW = 2

        /**
         * VIP专区
         */
        const val MODE_VIP = 3

        /**
         * 弱网专区
         */
        const val MODE_WEAK_NET = 4

        /**
         * 提现规则
         */
        const val MODE_LOTTERY_WITHDRAW = 5


        /**
         * 实时大返现试看规则
         */
        const val MODE_BIG_CASHBACK_TRY = 6

        /**
         * 一镜到底规则
         */
        const val MODE_EARN = 7

        //定义一个私有实例缓存
        private var operateMode: Int = MODE_UNSET

        /**
         * Cache for getRealOperateMode, kept separate from operateMode; MODE_UNSET (0) means no
         * lookup has finished yet. Both caches live in the companion, so every instance shares
         * them and they last for the whole process.
         */
        private var realOperateMode: Int = MODE_UNSET

        /**
         * 获取单例
         */
        fun getInstance(): OperateModeUtil {
            return Holder.instance
        }

    }


    /**
     * 判断是否是提现运营模式
     */
    fun isRealLotteryWithdrawMode(): Boolean {
        return isLotteryWithdrawMode(operateMode)
    }

    /**
     * Checks only the argument, which shadows the cached field of the same name.
     */
    fun isLotteryWithdrawMode(operateMode: Int): Boolean {
        return operateMode == MODE_LOTTERY_WITHDRAW
    }


    fun isOperateModeDefault(): Boolean = operateMode == MODE_DEFAULT


    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        this.getOperateMode { callback(it == MODE_VIP) }
    }

    fun getRealOperateMode(callback: ((Int) -> Unit)? = null) {
        // On a cache hit the stored mode is still delivered through runOnWorkThread, so the
        // callback goes through ThreadUtil on both the cached path and the fetched path.
        if (realOperateMode != MODE_UNSET) {
            ThreadUtil.runOnWorkThread({
                callback?.invoke(realOperateMode)
            }, false)
            return
        }

        DataCenter.getInstance().getRealUserMode {
            ThreadUtil.runOnWorkThread({

                // Branches are tried top to bottom and the first marker found in the string wins,
                // so reordering them changes the result for strings that hold more than one
                // marker. A null or empty string maps to MODE_VIP; for example, getRealUserMode
                // returning null stores 3.
                when {
                    it.isNullOrEmpty() -> {
                        realOperateMode = MODE_VIP
                        callback?.invoke(MODE_VIP)
                    }
                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        realOperateMode = MODE_BIG_CASHBACK_TRY
                        callback?.invoke(MODE_BIG_CASHBACK_TRY)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        realOperateMode = MODE_EARN
                        callback?.invoke(MODE_EARN)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        realOperateMode = MODE_VIP
                        callback?.invoke(MODE_VIP)
                    }
                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        realOperateMode = MODE_WEAK_NET
                        callback?.invoke(MODE_WEAK_NET)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        realOperateMode = MODE_LOTTERY_WITHDRAW
                        callback?.invoke(MODE_LOTTERY_WITHDRAW)
                    }
                    else -> {
                        realOperateMode = MODE_DEFAULT
                        callback?.invoke(MODE_DEFAULT)
                    }
                }
            }, false)
        }

    }

    /**
     * Two calls made before the first answer is cached each start their own DataCenter lookup, and
     * whichever finishes last leaves its mode in operateMode.
     */
    fun getOperateMode(callback: ((Int) -> Unit )) {

        // Every uncached call also starts getRealOperateMode without a callback, so the real mode
        // is loaded alongside the base mode.
        if (operateMode != MODE_UNSET) {
            ThreadUtil.runOnWorkThread({
                callback(operateMode)
            }, false)
            return
        }

        //走到这，说明没有运营规则,先查一遍lotteryWithdraw
        DataCenter.getInstance().checkLotteryWithdraw {
            ThreadUtil.runOnWorkThread({

                when {
                    it.isNullOrEmpty() -> {
                        // With no withdraw string, membership decides: a member gets
                        // MODE_LOTTERY_LEVEL_WITHDRAW (2) and anyone else gets MODE_DEFAULT (1).
                        // This callback is not wrapped in runOnWorkThread again, so it runs on
                        // whatever thread checkMemberUser uses.
                        DataCenter.getInstance().checkMemberUser {
                            if (it) {
                                operateMode = MODE_LOTTERY_LEVEL_WITHDRAW
                                callback(MODE_LOTTERY_LEVEL_WITHDRAW)
                            } else {
                                operateMode = MODE_DEFAULT
                                callback(MODE_DEFAULT)
                            }
                        }

                    }
                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        operateMode = MODE_VIP
                        callback(MODE_VIP)
                    }
                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        operateMode = MODE_WEAK_NET
                        callback(MODE_WEAK_NET)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                        operateMode = MODE_LOTTERY_WITHDRAW
                        callback(MODE_LOTTERY_WITHDRAW)
                    }
                    else -> {
                        operateMode = MODE_DEFAULT
                        callback(MODE_DEFAULT)
                    }
                }
            }, false)
        }

        //预先加载realMode
        getRealOperateMode()



    }



    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null){
        // Resolves the base mode first and only then the real mode, passing both to the callback
        // together; with a null callback the lookups still run and fill both caches.
        getOperateMode { mode ->
            getRealOperateMode {
                realMode ->
                callback?.invoke(mode, realMode)
            }
        }
    }


    /**
     * 是否为弱网专区模式且数据已就绪
     */
    fun isOperateModeWeakNetEnabled(): Boolean {
        // Synchronous and cache-only: returns false until getOperateMode has stored MODE_WEAK_NET,
        // and also while DataCenter is not ready.
        return operateMode == MODE_WEAK_NET && DataCenter.getInstance().isReady
    }

    /**
     * 是否是大返现试看模式
     */
    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        this.getOperateMode { callback(it == MODE_BIG_CASHBACK_TRY) }
    }

    /**
     * 是否是真*大返现试看模式
     */
    fun isRealBigCashbackTryOutMode(): Boolean {
        return realOperateMode == MODE_BIG_CASHBACK_TRY
    }
    fun isRealEarnMode(): Boolean {
        return realOperateMode == MODE_EARN
    }

    /**
     * 是否是大返现试看模式
     */
    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        // The result comes from realOperateMode, not from the mode passed in; if the real lookup
        // has not finished when this callback runs, the answer is false.
        this.getOperateMode { callback(realOperateMode == MODE_BIG_CASHBACK_TRY) }
    }


    /**
     * 判断是否为等级提现模式
     */
    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        this.getOperateMode { callback(it == MODE_LOTTERY_LEVEL_WITHDRAW) }
    }


    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        // Skips the mode caches and asks DataCenter directly, treating any non-empty version
        // string as true.
        DataCenter.getInstance()
            .isLotteryAndLevelWithdrawVersion { callback(!it.isNullOrEmpty()) }
    }

    /**
     * Same check as isOperateModeLotteryAndLevelWithdraw1.
     */
    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance()
            .isLotteryAndLevelWithdrawVersion { callback(!it.isNullOrEmpty()) }
    }

    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        // Waits for the base mode, fetching it on a cache miss, and reports whether it is
        // MODE_WEAK_NET (4); unlike isOperateModeWeakNetEnabled, it ignores whether DataCenter is
        // ready.
        this.getOperateMode { callback(it == MODE_WEAK_NET) }
    }

}
