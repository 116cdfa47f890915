/*
 * Embeds a fragment built by the draw service and passes visibility changes on to it. Once the
 * view exists, the service is asked for the fragment, and its callback stores the reference and
 * swaps it into R.id.container. onVideoResume and onVideoPause forward onHiddenChanged to that
 * reference and do nothing before the callback runs.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {
    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the inflated container exists before the child fragment is added.
        buildDrawWidget()
    }

    private fun buildDrawWidget() {
        // The provider creates the draw fragment and hands it back to be shown in the container
        ComponentManager.getInstance().getDrawService()
            .buildDrawWidget(context, true,
                2, DrawAdListener()) { fragment, _ ->
                csjFragment = fragment
                addFragment(fragment)
            }
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }

    private fun addFragment(fragment: Fragment) {
        // replace swaps out any earlier child, so a repeated callback won't stack fragments.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private var csjFragment: Fragment? = null
}
