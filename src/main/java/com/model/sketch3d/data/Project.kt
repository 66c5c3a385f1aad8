package com.model.sketch3d.data

/**
 * CollectBean.project: the collected or viewed model or article.
 */
data class Project(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
)
