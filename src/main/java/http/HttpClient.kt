/*
 * Two pairs of identical functions: post and postForm both start a form POST, and parser and
 * responseParser both build a ResponseParser for the given type. The type argument is not checked
 * against T, so callers must keep the two in step.
 */
package http

import com.model.sketch3d.data.ResponseParser
import java.lang.reflect.Type
import rxhttp.wrapper.param.RxHttp

/**
 * The app's request factory under the name the information and mine screens call: post (postForm)
 * builds a form POST to a path under the base URL, parser (responseParser) reads the server's
 * envelope into T.
 */
object HttpClient {
    fun post(url: String): RxHttp = RxHttp.postForm(url)

    fun postForm(url: String): RxHttp = RxHttp.postForm(url)

    fun <T> responseParser(type: Type): ResponseParser<T> = ResponseParser(type)

    fun <T> parser(type: Type): ResponseParser<T> = ResponseParser(type)
}
