package coil.size

import android.view.View
import android.view.ViewTreeObserver

// The parts of Coil's view size resolver that j_2 names: the resolver (l_2), its view-backed
// implementation (f_2, view a) and its pre-draw listener (k_2).
interface l_2<T : View>

class f_2<T : View>(@JvmField val a: T) : l_2<T>

fun interface k_2 : ViewTreeObserver.OnPreDrawListener
