/*
 * Gives the resume state of suspend functions a base that holds the caller's continuation,
 * completion, which receives the result when this one finishes.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl, the base of a suspend function's resume state, as the app names it. */
public abstract class SuspendContinuationBase extends ContinuationImpl {
    public SuspendContinuationBase(Continuation completion) {
        super(completion);
    }
}
