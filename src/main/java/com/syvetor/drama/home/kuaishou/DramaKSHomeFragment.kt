/*
 * Hosts a content page built by an external service inside this fragment, with a balance header
 * and a withdraw button above it. When the view is created, the fragment sets the header labels
 * and shows the loading view. It then waits for the unlock-episode config and the access check
 * from DataCenter before building the child page and placing it into container_layout. Play
 * selections from that page open DramaPlayActivity. Each resume forwards visibility to the child
 * and asks the presenter for a fresh balance, which returns through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.DramaHomeView
import unnamed.HomeDataView
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserManager

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaHomeView,
    HomeDataView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    /**
     * Each lazy lookup runs once, on first access; if that happens while view is null, the null
     * result is cached for the fragment's lifetime.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }

    //金额
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }

    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }

    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }

    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    /**
     * Stays null until requestData builds the page; onResume reads it to forward lifecycle calls.
     */
    var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Links both ways: the base class keeps the presenter, and the presenter keeps this view, so
     * balance results reach balanceInfoCallback.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        val presenter = DramaKSHomePresenter()
        this.presenter = presenter
        presenter.view = this
        return presenter
    }

    /**
     * Loading is shown before the request starts and is hidden only inside the nested callbacks of
     * requestData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
        }

    }

    /**
     * The two DataCenter calls are nested, so the page is built only after both the episode config
     * and the access result have arrived.
     */
    private fun requestData() {
        DataCenter.getInstance().unlockEpisodeConfig { ad_episode ->
            DataCenter.getInstance().checkAllAccess { isMvipOrSyipVip ->
                var episode = ad_episode
                // Only a true result lifts the limit; for example, a config of 5 stays 5 for other
                // users and becomes 2147483647 here.
                if(isMvipOrSyipVip == true) {
                    episode = java.lang.Integer.MAX_VALUE
                }
                try {
                    //给快手 剧场
                    //初始化并获取剧场页面
                    val ksTubeFragment = ComponentManager.getInstance().getDramaKSService().createKsContentPage(
                        context, UserManager.getInstance().getUserInfo()
                            .getUserId().toLongOrNull() ?: 0L, episode, 1
                    ) { playID ->
                        playID?.let {
                            // The play page opens only when both the play id and the context are
                            // non-null.
                            context?.let {
                                //跳转自己内部的页面
                                DramaPlayActivity.start(it, playID)
                            }
                        }
                    }

                    ksTubePageFragment = ksTubeFragment.fragment
                    ksTubePageFragment?.let {
                        // The commit is allowed after state saving, because this runs from an
                        // asynchronous callback that may arrive late.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // Runs whether or not building the page threw.
                hideLoading()
            }
        }
    }

    override fun showLoading() {
        pageLoadingView?.isVisible = true
    }

    override fun hideLoading() {
        pageLoadingView?.isVisible = false
    }

    override fun getDramaDataTop(): Int {
        // The container's top in pixels, or 0 when the view is unavailable.
        return containerLayout?.top ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle is forwarded only once the child is attached; the balance refresh runs on
        // every resume.
        if (ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceInfo.run {
            amountTv?.text = balanceInfo.showBalance
        }
    }
}
