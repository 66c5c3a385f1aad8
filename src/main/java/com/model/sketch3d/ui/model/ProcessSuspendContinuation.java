/*
 * Resumable state for the suspending ModelUnzipCollector.unzipModel. On resume it stores the
 * incoming result, sets the top bit of label, and calls unzipModel again with itself.
 */
package com.model.sketch3d.ui.model;

import continuation.SuspendContinuationBase;
import kotlin.coroutines.Continuation;

public final class ProcessSuspendContinuation extends SuspendContinuationBase {
    int label;
    Object result;
    Object savedState;
    final ModelUnzipCollector collector;


    public ProcessSuspendContinuation(ModelUnzipCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        this.result = continuation;
        this.label |= Integer.MIN_VALUE;
        return this.collector.unzipModel(this);
    }
}
