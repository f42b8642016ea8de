/*
 * Shared holders: a process-wide map of views by key, a helper that wraps one view in a read-only
 * list, and an observer type that records its navigator state, kind and entry.
 */
package app.netstream.callbacks

import android.view.View
import androidx.lifecycle.LifecycleObserver

// Compose and Navigation internals (no public API) that ActionLambda kinds 1 and 3 call.

/** The views held by key. */
object HeldViews {
    /**
     * A plain HashMap in an object, so there is one instance per process and it is not
     * synchronized.
     */
    @JvmField val byKey = HashMap<Any?, View>()
}

object ViewLists {
    /** The view as a one-element list, to append to a collection. */
    @JvmStatic fun of(view: View): List<View> = listOf(view)
}

/** The view-lifecycle observer a fragment navigator makes for one back-stack entry. */
class EntryViewObserver(@JvmField val navigator: FragmentNavigatorState, @JvmField val kind: Int, @JvmField val entry: Any?) : LifecycleObserver
