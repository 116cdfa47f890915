/*
 * Shows a reward dialog with a balance amount and an optional exp amount taken from getListener(),
 * then passes the window positions of its red pocket and exp images to an animation and to a
 * dismiss callback. initView binds the views and click handlers, and onStart fills in the texts.
 * onShowing measures the images and starts balanceView.playAnimation, while callDismiss measures
 * them again and passes them to onDismissCallback. The close button chooses getGrantCallback() and
 * the go button getDenyCallback(), and expiryVisible decides whether the exp row and its rect take
 * part.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

class RedPocketSuccessDialog(activity: Activity) : PermissionDialog(activity) {
    private var container: ViewGroup? = null
    private var goView: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    var goText: String = ""
    var descText: String = ""

    /** 是否展示权益奖励 */
    var expiryVisible = false

    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null

    private var expView: ImageView? = null
    private var redPocketView: ImageView? = null
    private var titleView: ImageView? = null

    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null

    /**
     * Returns [x, y, width, height] in window coordinates, for example [40, 300, 200, 120] for a
     * 200x120 view at (40, 300), or null while the view has no size yet.
     */
    private fun getRectInWindow(view: View): IntArray? {
        if (view.width <= 0 || view.height <= 0) {
            return null
        } else {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
    }

    /**
     * Set only by the close and go buttons and invoked from callDismiss; it is null until one of
     * them is pressed, so a dismissal before that calls nothing.
     */
    private var onDismissCallback: ((redPocketRect: IntArray?, expRect: IntArray?) -> Unit)? = null

    private fun closeDialog() {
        onDismissCallback = getGrantCallback()
        dismiss()
    }

    /**
     * The rects are taken here, once the dialog is showing; expRect is only measured when
     * expiryVisible is true and otherwise keeps its earlier value, null at first. The animation
     * runs only when both getListener() and the animation container are present.
     */
    override fun onShowing() {
        super.onShowing()
        if (expiryVisible) {
            expView?.also { view ->
                expRect = getRectInWindow(view)
            }
        }
        redPocketView?.also { view ->
            redPocketRect = getRectInWindow(view)
        }
        // 展开动画
        getListener()?.also { d ->
            animContainer?.also { root ->
                balanceView?.playAnimation(root, expRect, redPocketRect, d)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun initView() {
        super.initView()
        // Back presses and outside taps do not cancel the dialog; each of the close and go buttons
        // picks a callback before calling dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleView = findViewById(R.id.iv_title)
        redPocketView = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expView = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            onDismissCallback = getDenyCallback()
            dismiss()
        }

        findViewById<View?>(R.id.iv_close)?.also { view ->
            view.setOnClickListener {
                closeDialog()
            }
        }

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEnabledState(false)

        animContainer = findViewById(R.id.fl_ani)
    }

    /**
     * Measures the rects again so the callback receives the positions at dismiss time, and invokes
     * it before super.callDismiss.
     */
    override fun callDismiss() {
        redPocketView?.also { view ->
            redPocketRect = getRectInWindow(view)
        }

        if (expiryVisible) {
            expView?.also { view ->
                expRect = getRectInWindow(view)
            }
        }

        onDismissCallback?.invoke(redPocketRect, expRect)
        super.callDismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Texts come from getListener() on every start: the balance shows +sessionKey, and the exp
        // row shows +awardExp only when expiryVisible is true. Otherwise the row is set to GONE so
        // it takes no space.
        getListener()?.also { d ->
            balanceNumView?.text = "+${d.sessionKey}"
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (expiryVisible) {
                expView?.setVisibility(View.VISIBLE)
                expNumView?.setVisibility(View.VISIBLE)
                expUnitView?.setVisibility(View.VISIBLE)
                expNumView?.text = "+${d.awardExp}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                expView?.setVisibility(View.GONE)
                expNumView?.setVisibility(View.GONE)
                expUnitView?.setVisibility(View.GONE)
            }
        }
        // An empty descText or goText falls back to built-in text, which replaces the text set in
        // initView; both must be assigned before onStart to appear.
        if (descText.isNotEmpty()) {
            balanceDescView?.text = descText
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (goText.isNotEmpty()) {
            goView?.text = goText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
