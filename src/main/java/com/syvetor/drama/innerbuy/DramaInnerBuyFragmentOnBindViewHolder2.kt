/*
 * Sets DramaInnerBuyFragment's stayDialog expireTime to the received string and does nothing when
 * that dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentOnBindViewHolder2(private val fragment: DramaInnerBuyFragment) : (String) -> Unit {
  override fun invoke(info: String) {
    fragment.stayDialog?.expireTime = info
  }
}
