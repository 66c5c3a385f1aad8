package com.model.sketch3d.data

/**
 * UploadFile's answer: the URL of the stored file.
 */
data class UpImgBean(
    val url: String = "",
)
