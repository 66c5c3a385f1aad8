// Stand-in for RxHttp (not served): Await, a request that is sent and parsed when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
