/*
 * Passes a received string to dramaInnerPlayStayDialog's setExpireTime and is skipped while that
 * dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBOnBindViewHolder3(private val b: DramaInnerBuyFragmentB) : (String) -> Unit {
  override fun invoke(info: String) {
    b.dramaInnerPlayStayDialog?.setExpireTime(info)
  }
}
