/*
 * Removes a pre-draw listener once a size request completes, whatever the outcome.
 */
package coil.size

import android.view.ViewTreeObserver

/**
 * Runs when the request finishes, with or without an error, and always detaches the pre-draw
 * listener.
 */
class RemovePreDrawListener(
    private val resolver: ViewSizeResolver<*>,
    private val observer: ViewTreeObserver,
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener
) : (Throwable?) -> Unit {

    /**
     * The error is never read, so success and failure take the same path.
     */
    override fun invoke(error: Throwable?) {
        // Prefer the existing view tree observer, but if it's dead, then use the view's.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            // A ViewTreeObserver that is no longer alive throws on use, so the removal goes
            // through the view's current observer instead.
            resolver.view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
