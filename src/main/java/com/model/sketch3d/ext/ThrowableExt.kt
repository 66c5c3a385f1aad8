/*
 * Turns any failure into a text and a numeric code for the screens to show or act on.
 */
package com.model.sketch3d.ext

import exception.ServerException

/** The text to show for a failed call: the server's error text, or the exception's message. */
fun Throwable.getMsg(): String = message ?: toString()

/**
 * This function and the extension would both compile to a static getMsg(Throwable), so one needs
 * another JVM name.
 */
@JvmName("msgText")
fun getMsg(throwable: Throwable): String = throwable.getMsg()

val Throwable.msg: String
    /**
     * The getter is renamed for the same reason: its default JVM name would also be getMsg.
     */
    @JvmName("msgOf") get() = getMsg()

/** The envelope code of a server error (400 asks for a new login), or -1 for any other failure. */
val Throwable.code: Int
    get() = (this as? ServerException)?.code ?: -1
