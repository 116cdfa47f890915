/*
 * Looks up the double-it red envelope view on the activity by its id on every invocation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewProvider(
    private val activity: DramaPlayActivity
) : Function0<DoubleItRedEnvelopeView> {
    override fun invoke(): DoubleItRedEnvelopeView =
        activity.findViewById(R.id.double_it_red_envelope_view)
}
