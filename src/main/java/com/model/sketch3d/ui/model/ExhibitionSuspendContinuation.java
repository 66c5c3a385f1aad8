/*
 * Resumable state for the suspending ModelExhibitionActivity.loadModelResources. On resume it
 * stores the incoming result, sets the top bit of label, and calls that method again with itself
 * and a null second argument.
 */
package com.model.sketch3d.ui.model;

import continuation.SuspendContinuationBase;
import kotlin.coroutines.Continuation;

public final class ExhibitionSuspendContinuation extends SuspendContinuationBase {
    int label;
    Object result;
    Object savedState;
    final ModelExhibitionActivity activity;

    public ExhibitionSuspendContinuation(ModelExhibitionActivity exhibition, Continuation continuation) {
        super(continuation);
        this.activity = exhibition;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        this.result = continuation;
        this.label |= Integer.MIN_VALUE;
        return ModelExhibitionActivity.loadModelResources(activity, null, this);
    }
}
