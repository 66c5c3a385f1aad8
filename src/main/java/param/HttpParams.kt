/*
 * Returns what add returns, so calls can be chained.
 */
package param

import rxhttp.wrapper.param.RxHttp

/** Adds one request parameter (a form field of a POST, a query parameter of a GET). */
object HttpParams {
    fun add(request: RxHttp, key: String, value: Any?): RxHttp = request.add(key, value)
}
