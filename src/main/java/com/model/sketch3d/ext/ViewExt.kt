/*
 * Debounces clicks with state kept in view tags: the time of the last accepted click and one
 * reusable posted action per view.
 */
package com.model.sketch3d.ext

import android.view.View
import com.model.sketch3d.R

/**
 * Sets a click listener that ignores a click coming within [interval] ms of the one before. The
 * listener runs posted, through the view's DebounceAction, only while the view is attached.
 */
fun View.onDebounceClick(interval: Long = 500L, clickListener: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A rejected click does not update the stored time, so the window counts from the last
        // accepted click. With 500 ms, clicks at 0, 300 and 600 ms run the first and third.
        val last = getTag(R.id.click_timestamp) as? Long
        if (last != null && now - last < interval) {
            return@setOnClickListener
        }
        setTag(R.id.click_timestamp, now)
        val action = getTag(R.id.click_debounce_action) as? DebounceAction
            ?: DebounceAction(this, clickListener).also { setTag(R.id.click_debounce_action, it) }
        // A second onDebounceClick on the same view reuses the stored action, so its block is
        // reset here to this listener.
        action.block = clickListener
        post(action)
    }
}

/** The same, for the callers that name the listener callback. */
fun View.onDebounceClick(callback: (View) -> Unit) = onDebounceClick(500L, callback)
