/*
 * Keeps the dramas whose title contains the given name and hands the collected list to the
 * callback on a posted task. Matches are appended to the supplied mutable list, so repeated calls
 * keep earlier matches.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaInfo
import unnamed.ThreadUtil

internal class SearchDramaResultHandler(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaInfo>,
    private val callback: (List<DramaInfo>) -> Unit
) : (List<DramaInfo>) -> Unit {

    override fun invoke(dramas: List<DramaInfo>) {
        dramas.forEach { drama: DramaInfo ->
            val gd = drama.gzdpDrama
            // Dramas without a gzdpDrama are skipped, and the title check is a case-sensitive
            // substring match.
            if (gd != null) {
                val title = gd.title
                if (title.contains(dramaName)) {
                    dramaItemResult.add(drama)
                }
            }
        }

        ThreadUtil.post {
            callback(dramaItemResult)
        }
    }
}
