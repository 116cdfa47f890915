/*
 * Shows a dialog that cannot be cancelled, after a success, with either a movie ticket reward or
 * an experience reward, optionally paired with a balance gain. The layout depends on the operate
 * mode and on whether the reward's awardBalance is positive. initView binds the views, sets fixed
 * decoded labels, wires the two buttons, and picks icons and margins for the mode. onStart reads
 * the reward from getListener(), sizes the title, and, once balance info and the mode arrive,
 * makes exactly one of four Groups visible and fills in its numbers. Each button stores a
 * base-class callback and dismisses; callDismiss passes the window bounds of the visible icons to
 * that callback before running the base dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import unnamed.DecimalMath
import unnamed.DimenConverter
import unnamed.PermissionDialog
import unnamed.StringDecoder

/**
 * 成功後に映画券・残高、または経験値の獲得を表示するダイアログ
 * - 運営モード4/5では経験値を表示する
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : PermissionDialog(activity) {
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var title: ImageView? = null
    private var moveTicket: ImageView? = null
    private var moveTicket2: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketTitle: TextView? = null
    private var ticketTitle2: TextView? = null
    private var expUnitView: TextView? = null
    private var expNum: TextView? = null
    private var redPocket: ImageView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var goButton: TextView? = null
    private var moveTicket2TextView: TextView? = null
    /**
     * Set only by the go and close click handlers. While it is null, callDismiss invokes nothing.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Window bounds [x, y, width, height] of moveTicket or moveTicket2, written in callDismiss. It
     * is null until a measured view is found.
     */
    private var expUnit: IntArray? = null
    private var expNum2: TextView? = null
    private var expUnit2: TextView? = null
    /**
     * Window bounds of redPocket, written in callDismiss only while a balance layout is visible.
     * Otherwise it keeps its earlier value, which is null before the first dismissal.
     */
    private var expUnit2ImageView: IntArray? = null

    //映画券と残高
    private val ticketBalanceGroup: Group? by lazy {
        // The four Groups are looked up on first access, which happens in onStart or callDismiss
        // after the content is set. A missing id gives null, so every use goes through ?.
        findViewById<Group>(R.id.g_tickect_balance)
    }

    //経験値と残高
    private val expBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    //経験値
    private val expGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    /**
     * Movie ticket on its own: shown outside MODE_WEAK_NET and MODE_LOTTERY_WITHDRAW when
     * awardBalance is zero or less.
     */
    private val ticketGroup: Group? by lazy {
        findViewById<Group>(R.id.g_tickect)
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun initView() {
        super.initView()
        // Back presses and outside touches do not close the dialog, so the go and close buttons
        // below are the shown ways to choose a resultCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        title = findViewById(R.id.iv_title)
        moveTicket = findViewById(R.id.iv_move_tickect)
        moveTicket2 = findViewById(R.id.iv_move_tickect2)
        redPocket = findViewById(R.id.iv_red_pocket)
        //映画券獲得数量
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // The labels get fixed text decoded at runtime here. expUnitView, balanceUnit and goButton
        // are overwritten again in onStart, so their text here is only what shows before onStart
        // runs.
        ticketTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        moveTicket2TextView = findViewById(R.id.tv_tickect_desc2)
        moveTicket2TextView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNum = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNum2 = findViewById(R.id.tv_exp_num2)
        //赤金残高獲得数量
        balanceNum = findViewById(R.id.tv_balance_num)
        //赤金残高单位
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        //出金までの差額の文言
        balanceDesc = findViewById(R.id.tv_balance_desc)
        //此文案展示的是映画券余额的提示语
        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        //此文案展示的是映画券的提示语
        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton = findViewById(R.id.iv_go)
        goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener {
            // The go button stores the deny callback and the close button stores the grant
            // callback. Whichever is stored is what callDismiss later invokes with the icon
            // bounds.
            resultCallback = getDenyCallback()
            dismiss()
        }
        //閉じるボタン
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            resultCallback = getGrantCallback()
            dismiss()
        }
        // In MODE_WEAK_NET and MODE_LOTTERY_WITHDRAW, moveTicket shows the red pocket image while
        // moveTicket2 and redPocket show the experience image. In other modes, moveTicket and
        // moveTicket2 show ticket images and redPocket shows the red pocket image. callDismiss
        // relies on this mapping when it orders its arguments.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == OperateModeUtil.MODE_WEAK_NET || it == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                moveTicket2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocket?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                // The top margins of moveTicket and redPocket are set to 100dp in these two modes
                // and 88dp otherwise. The cast expects the views to sit in a ConstraintLayout.
                moveTicket?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenConverter.toPx(R.dimen.gz_dp_100)
                }
                redPocket?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenConverter.toPx(R.dimen.gz_dp_100)
                }
            } else {
                moveTicket2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicket?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                moveTicket?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenConverter.toPx(R.dimen.gz_dp_88)
                }
                redPocket?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimenConverter.toPx(R.dimen.gz_dp_88)
                }
            }
        }
    }

    //表示中のアイコンの位置をコールバックに渡してから閉じる
    override fun callDismiss() {
        // Balance layouts show two icons. The bounds of moveTicket and redPocket are captured only
        // while one of these Groups is visible, so hidden icons do not report a position.
        if (ticketBalanceGroup?.visibility == View.VISIBLE || expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicket?.let { expUnit = computeWindowBounds(it) }
            redPocket?.let { expUnit2ImageView = computeWindowBounds(it) }
        }
        // Single-icon layouts report moveTicket2 in expUnit. If a balance Group were also visible,
        // this step overwrites the moveTicket bounds taken just above.
        if (ticketGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2?.let { expUnit = computeWindowBounds(it) }
        }
        // The argument order flips by mode so that, in two-icon layouts, the first array is the
        // ticket or experience icon and the second is the red pocket icon. In the two modes,
        // redPocket holds the experience image, so its bounds go first. super.callDismiss runs
        // inside the mode callback, after the result callback.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == OperateModeUtil.MODE_WEAK_NET || it == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                resultCallback?.invoke(expUnit2ImageView, expUnit)
            } else {
                resultCallback?.invoke(expUnit, expUnit2ImageView)
            }
            super.callDismiss()
        }
    }

    //ウィンドウ内の位置とサイズ [x, y, width, height]、未レイアウトならnull
    private fun computeWindowBounds(view: View): IntArray? {
        var windowBounds: IntArray? = null
        val tempLocation = IntArray(2)
        // A view that has not been laid out yet has zero width or height and yields null. For
        // example, a 120x80 view whose window location is (30, 400) yields [30, 400, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(tempLocation)
            windowBounds = intArrayOf(
                tempLocation[0], tempLocation[1],
                view.width, view.height
            )
        }
        return windowBounds
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // When getListener() returns null, onStart leaves every view as initView set it: no title
        // change, no Group shown, no numbers.
        getListener()?.let { reward ->
            if (reward.flagEnabled) {
                // For flagEnabled, the title is 175x40dp with the "over" title image,
                // successOverTitle becomes visible, and goButton gets its first alternative text.
                title?.let {
                    it.layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                    it.requestLayout()
                }
                title?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.setText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                successOverTitle?.visibility = View.VISIBLE
            } else {
                // Otherwise the title is 40dp tall and its width and image follow the mode: 205dp
                // with the second title image in the two modes, 142dp with the first otherwise.
                // goButton gets its second alternative text.
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    title?.let {
                        it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                        if (mode == OperateModeUtil.MODE_WEAK_NET || mode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                            it.layoutParams.width =
                                DimenConverter.toPx(R.dimen.gz_dp_205)
                            it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            it.layoutParams.width =
                                DimenConverter.toPx(R.dimen.gz_dp_142)
                            it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }

                        it.requestLayout()
                    }
                }
                goButton?.setText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                // INVISIBLE rather than GONE keeps the view's space in the layout, so the rest of
                // the dialog does not shift between the two title variants.
                successOverTitle?.visibility = View.INVISIBLE
            }
            // Visibility and numbers are set only after requestBalanceInfo delivers and the mode
            // is read again. Until then, all four Groups keep their layout defaults. balanceInfo
            // is used only in the non-mode branch, for the withdrawal gap.
            DataCenter.getInstance().requestBalanceInfo { balanceInfo ->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    if (mode == OperateModeUtil.MODE_WEAK_NET || mode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                        // In the two modes, a zero or negative awardBalance leaves only the
                        // experience Group visible: moveTicket2, expNum2 and expUnit2. A positive
                        // one shows the experience-plus-balance Group instead.
                        if (reward.awardBalance <= 0) {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            moveTicket?.visibility = View.INVISIBLE
                            redPocket?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            moveTicket2TextView?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.VISIBLE
                            moveTicket2?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicket2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            moveTicket2TextView?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            // Each view is also toggled individually alongside its Group, so every
                            // view in the chosen layout is switched explicitly, not through the
                            // Group alone.
                            expBalanceGroup?.visibility = View.VISIBLE
                            moveTicket?.visibility = View.VISIBLE
                            redPocket?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnitView?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE
                        }
                        // Experience numbers carry a plus sign. With awardExp 30 and sessionKey 5,
                        // expNum2 and balanceNum read "+30" and expNum reads "+5". The balance
                        // unit text is re-decoded here, replacing the one set in initView.
                        expNum2?.text = "+" + reward.awardExp
                        expNum?.text = "+" + reward.sessionKey
                        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNum?.text = "+" + reward.awardExp
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // Outside the two modes, a zero or negative awardBalance shows the movie
                        // ticket Group alone. A positive one shows the ticket-plus-balance Group
                        // with its descriptions.
                        if (reward.awardBalance <= 0) {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            moveTicket?.visibility = View.INVISIBLE
                            redPocket?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.VISIBLE
                            moveTicket2?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            moveTicket2TextView?.visibility = View.VISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                        } else {
                            // This is the only layout that shows balanceDesc, the text filled from
                            // the withdrawal gap computed below.
                            ticketBalanceGroup?.visibility = View.VISIBLE
                            moveTicket?.visibility = View.VISIBLE
                            redPocket?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicket2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            moveTicket2TextView?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                        }

                        //映画券獲得数量
                        ticketNum?.text = "" + reward.awardMovieTicket
                        // Ticket counts are shown without a plus sign; for example,
                        // awardMovieTicket 3 reads "3". The balance amount comes from sessionKey
                        // with a plus sign.
                        ticketNum2?.text = "" + reward.awardMovieTicket
                        //赤金獲得数量
                        balanceNum?.text = "+" + reward.sessionKey
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        //申请提现差额
                        val subtraction = DecimalMath.subtractDouble(
                            balanceInfo.withdrawMinMoney,
                            reward.balance
                        )
                        // subtraction is DecimalMath.subtractDouble of withdrawMinMoney and
                        // reward.balance. A positive result, such as 17.5, is shown between two
                        // decoded texts; zero or less clears the line.
                        if (subtraction > 0) {
                            balanceDesc?.text = StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + subtraction + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        } else {
                            // The line is cleared rather than hidden, so balanceDesc stays visible
                            // with no text in the ticket-plus-balance layout.
                            balanceDesc?.text = ""
                        }
                    }
                }
            }

        }
    }
}
