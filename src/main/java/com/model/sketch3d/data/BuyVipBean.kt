package com.model.sketch3d.data

/**
 * One MemberList group: [0] holds the plans, [1] the page settings matched by code.
 */
data class BuyVipBean(
    val children: List<BuyVipChildren> = emptyList(),
)
