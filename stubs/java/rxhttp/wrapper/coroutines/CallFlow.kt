// Stand-in for RxHttp (not served): CallFlow, the Flow a download returns. Collected as it is, it
// emits the result once; onProgress { } also hands each progress step (0-100) to the block, in
// the collector's context, before the result.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transform
import rxhttp.wrapper.entity.Progress

class CallFlow<T> internal constructor(
    private val block: suspend (onProgress: (suspend (Progress) -> Unit)?) -> T
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(block(null))
    }

    fun onProgress(capacity: Int = 2, progress: suspend (Progress) -> Unit): Flow<T> =
        channelFlow<Any?> {
            val result = block { send(it) }
            send(Done(result))
        }.buffer(capacity, BufferOverflow.DROP_OLDEST)
            .transform {
                @Suppress("UNCHECKED_CAST")
                if (it is Done<*>) emit(it.value as T) else progress(it as Progress)
            }

    private class Done<T>(val value: T)
}
