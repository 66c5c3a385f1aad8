package com.model.sketch3d.data

/**
 * A model, a category (manikinType 2, pid "0") or a nested group (any other manikinType).
 * chargeType 1 is member-only, 2 free. id "0" from ManikinsDetails means not found. bizFile is the
 * model zip URL and version names its cache folder. isUnfold is local list state.
 */
data class ModelBean(
    val id: String = "",
    val pid: String = "0",
    val title: String = "",
    val cover: String = "",
    val chargeType: Int = 0,
    val manikinType: Int = 0,
    val bizFile: String = "",
    val version: String? = null,
    val createTime: String = "",
    val isSc: Int = 0,
    val scId: String = "",
    val children: List<ModelBean>? = null,
    val authConfInfo: AuthConfInfo = AuthConfInfo(),
    var isUnfold: Boolean = false,
)
