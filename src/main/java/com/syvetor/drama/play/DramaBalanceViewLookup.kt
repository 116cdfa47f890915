/*
 * Function object that finds the activity's DramaBalanceView2 by id each time it is invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

import unnamed.DramaBalanceView2

class DramaBalanceViewLookup(private val activity: DramaPlayActivity) : () -> DramaBalanceView2 {
	override fun invoke(): DramaBalanceView2 {
		return activity.findViewById(R.id.drama_balance_view)
	}
}
