/*
 * Immutable data class for one record linking a userId to a projectId, carrying a nested Project
 * that may be null.
 */
package com.model.sketch3d.data

data class CollectBean(
    val collectType: Int,
    val createTime: String,
    val createUserId: Any,
    val id: String,
    val infoType: Int,
    val isDelete: Boolean,
    val orderNo: Int,
    val project: Project?,
    val projectId: String,
    val status: Int,
    val tenantId: Any,
    val updateTime: Any,
    val updateUserId: Any,
    val userId: String
)
