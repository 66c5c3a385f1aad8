package com.model.sketch3d.data

/**
 * The logged-in user, as Login, UserInfo and EditUserInfo answer it; MemberPayList fills only id.
 * id is at least 14 characters (the nickname fallback reads indices 10..13). becomeEndTime is
 * "yyyy-MM-dd HH:mm:ss" in Asia/Shanghai.
 */
data class UserInfoBean(
    val id: String = "",
    var nickName: String? = null,
    var realName: String? = null,
    var phone: String? = null,
    var avatar: String? = null,
    val accountType: Int? = null,
    val becomeEndTime: String? = null,
    val vipType: String? = null,
    val keyGuid: String? = null,
)
