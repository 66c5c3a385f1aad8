// Stand-in for RxHttp (not served): the coroutine helpers RxHttp offers on a request.
//  toAwait(parser)       - an Await that sends the request (OkHttp enqueue) and parses the response;
//  toAwait<T>()          - RxHttp's default parse: the whole body as T (String as is, else Gson);
//  toAwaitResponse<T>()  - what @Parser(name = "Response") generates: the app's
//                          com.model.sketch3d.data.ResponseParser, which unwraps BaseResponse<T>;
//  toDownloadFlow(path, append) - writes the body to a file, resuming with a Range header when
//                          append is true and part of the file is there; the result is the path.
package rxhttp

import com.model.sketch3d.data.ResponseParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.OkHttpCompat
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SimpleParser<T>(typeOf<T>().javaType))

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> = toAwait(ResponseParser<T>(typeOf<T>().javaType))

fun RxHttp.toDownloadFlow(destPath: String, append: Boolean = false): CallFlow<String> =
    CallFlow { onProgress -> download(this, destPath, append, onProgress) }

private class CallAwait<T>(private val factory: CallFactory, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = factory.newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching { response.use { parser.onParse(it) } }
                result.onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
            }
        })
    }
}

private suspend fun download(
    http: RxHttp,
    destPath: String,
    append: Boolean,
    onProgress: (suspend (Progress) -> Unit)?
): String = withContext(Dispatchers.IO) {
    val file = File(destPath)
    file.parentFile?.mkdirs()
    val offset = if (append && file.isFile) file.length() else 0L
    if (offset > 0) http.setRangeHeader(offset)
    val call = http.newCall()
    val cancelHandle = coroutineContext[Job]?.invokeOnCompletion { call.cancel() }
    try {
        call.execute().use { response ->
            if (response.code == 416 && offset > 0) {
                // The file is already whole.
                onProgress?.invoke(Progress(100, offset, offset))
                return@withContext destPath
            }
            val body = OkHttpCompat.throwIfFail(response)
            val resume = offset > 0 && response.code == 206
            var done = if (resume) offset else 0L
            val length = body.contentLength()
            val total = if (length < 0) -1L else done + length
            var last = -1
            FileOutputStream(file, resume).use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            val percent = (done * 100 / total).toInt()
                            if (percent != last) {
                                last = percent
                                onProgress?.invoke(Progress(percent, done, total))
                            }
                        }
                    }
                }
            }
            if (last != 100) onProgress?.invoke(Progress(100, done, if (total > 0) total else done))
        }
    } finally {
        cancelHandle?.dispose()
    }
    destPath
}
