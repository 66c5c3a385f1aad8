package coil.size

import android.view.ViewTreeObserver

/**
 * Runs when the request finishes, with or without an error, and always detaches the pre-draw
 * listener.
 */
class j_2(
    private val resolver: l_2<*>,
    private val observer: ViewTreeObserver,
    private val preDrawListener: k_2
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        // Prefer the existing view tree observer, but if it's dead, then use the view's.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            (resolver as f_2<*>).a.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
