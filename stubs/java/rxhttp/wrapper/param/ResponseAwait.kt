// Stand-in for RxHttp (not served): toAwaitResponse<T>() also under rxhttp.wrapper.param, the
// package ui/home/HomeDataCoroutine.kt imports it from; the same as rxhttp.toAwaitResponse.
package rxhttp.wrapper.param

import com.model.sketch3d.data.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> = toAwait(ResponseParser<T>(typeOf<T>().javaType))
