/*
 * Issue record: only isUnfold is mutable, and it defaults to false.
 */
package com.model.sketch3d.data

data class IssueBean(
    val createTime: String,
    val id: Long,
    val orderNo: Int,
    val requestParam: String,
    val status: Int,
    val title: String,
    var isUnfold:Boolean=false
)
