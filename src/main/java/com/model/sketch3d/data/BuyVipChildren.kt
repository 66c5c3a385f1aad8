package com.model.sketch3d.data

/**
 * A server dictionary item (VIP plan, VIP page setting, term text, home QR code). For a plan,
 * value holds at least three comma-separated parts. isSelect is local list state.
 */
data class BuyVipChildren(
    val code: String = "",
    val content: String? = null,
    val cover: String? = null,
    val customYi: String? = null,
    val value: String = "",
    var isSelect: Boolean = false,
)
