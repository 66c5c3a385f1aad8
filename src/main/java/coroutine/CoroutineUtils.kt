/*
 * Forwards to kotlinx.coroutines with nothing added: launch starts block in scope with the extra
 * context and returns its Job at once, and withContext suspends until block returns its result.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' launch and withContext under the names the information screens call. */
object CoroutineUtils {
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
