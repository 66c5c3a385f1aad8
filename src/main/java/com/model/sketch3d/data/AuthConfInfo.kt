package com.model.sketch3d.data

/**
 * ModelBean.authConfInfo; only downLoadProportion1 is read (passed on to the viewer's start).
 */
data class AuthConfInfo(
    val downLoadProportion1: String = "",
)
