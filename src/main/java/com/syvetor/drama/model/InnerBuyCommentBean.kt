package com.syvetor.drama.model

import androidx.annotation.DrawableRes

/**
 * 会员页的用户评价：头像、昵称、评价内容与时间
 */
data class InnerBuyCommentBean(
    @DrawableRes val headResId: Int,
    val name: String,
    val comment: String,
    val time: String
)
