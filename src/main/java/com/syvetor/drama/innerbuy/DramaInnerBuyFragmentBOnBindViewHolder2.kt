/*
 * Stores a received string as stayDialog's expireTime and does nothing while stayDialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBOnBindViewHolder2(private val b: DramaInnerBuyFragmentB) : (String) -> Unit {
  override fun invoke(info: String) {
    b.stayDialog?.expireTime = info
  }
}
