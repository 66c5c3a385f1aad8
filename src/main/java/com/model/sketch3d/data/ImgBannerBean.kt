/*
 * Immutable data class for one banner entry holding an image, title, jump type and URL, orderNo
 * and status fields.
 */
package com.model.sketch3d.data

data class ImgBannerBean(
    val bannerImg: String,
    val bannerType: Int,
    val createTime: String,
    val createUserId: Long,
    val id: Long,
    val isDelete: Boolean,
    val jumpType: Int,
    val jumpUrl: String,
    val orderNo: Int,
    val remark: Any,
    val status: Int,
    val tenantId: Long,
    val title: String,
    val updateTime: String,
    val updateUserId: Long
)
