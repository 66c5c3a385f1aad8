/*
 * Wraps a view and a replaceable block as a Runnable; run passes the view to the block only while
 * the view is attached to a window.
 */
package com.model.sketch3d.ext;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebounceAction implements Runnable {
    private final View view;
    private Function1 block;

    public DebounceAction(View view, Function1 block) {
        this.view = view;
        this.block = block;
    }

    public final Function1 getBlock() {
        return block;
    }

    public final void setBlock(Function1 block) {
        this.block = block;
    }

    public final View getView() {
        return view;
    }

    @Override
    public void run() {
        // A detached view skips the call, so a run that fires after the view has left the window
        // does nothing.
        if (this.view.isAttachedToWindow()) {
            this.block.invoke(this.view);
        }
    }
}
