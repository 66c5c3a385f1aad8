/*
 * Holds one version record as parsed data. Fields typed Any accept any non-null value, and only
 * remark may be null.
 */
package com.model.sketch3d.data

data class AppVersionBean(
    val children: Any,
    val code: String,
    val content: Any,
    val cover: Any,
    val createTime: String,
    val createUserId: Long,
    val customEr: String,
    val customYi: String,
    val id: String,
    val isDelete: Boolean,
    val orderNo: Int,
    val pid: Long,
    val remark: String?,
    val status: Int,
    val updateTime: Any,
    val updateUserId: Any,
    val value: String
)
