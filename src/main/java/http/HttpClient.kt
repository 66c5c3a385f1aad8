package http

import com.model.sketch3d.data.ResponseParser
import java.lang.reflect.Type
import rxhttp.wrapper.param.RxHttp

/**
 * The app's request factory under the name the information screens call: post builds a form POST
 * to a path under the base URL, parser reads the server's envelope into T.
 */
object HttpClient {
    fun post(url: String): RxHttp = RxHttp.postForm(url)

    fun <T> parser(type: Type): ResponseParser<T> = ResponseParser(type)
}
