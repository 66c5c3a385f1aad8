/*
 * Wraps a payload of type T with a code, success text and error text.
 */
package com.model.sketch3d.data

data class BaseResponse<T>(
    val code: Int,
    val succeeded: String,
    val errors: String,
    val data: T,
)
