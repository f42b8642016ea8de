package m0

import android.view.View
import androidx.lifecycle.LifecycleObserver
import j1.l_2

// Compose and Navigation internals (no public API) that ActionLambda kinds 1 and 3 call.

/** The views held by key. */
object d1_2 {
    @JvmField val a = HashMap<Any?, View>()
}

object r0_2 {
    /** The view as a one-element list, to append to a collection. */
    @JvmStatic fun k(view: View): List<View> = listOf(view)
}

/** The view-lifecycle observer a fragment navigator makes for one back-stack entry. */
class o_2(@JvmField val a: l_2, @JvmField val b: Int, @JvmField val c: Any?) : LifecycleObserver
