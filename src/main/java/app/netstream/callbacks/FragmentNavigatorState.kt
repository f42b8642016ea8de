/*
 * pendingOps starts empty, and fragmentViewObserver is created once per state with this state as
 * its target.
 */
package app.netstream.callbacks

/** A fragment navigator's internals (no public API): its pending operations (tag, pop) and the view observer it makes for an entry. */
class FragmentNavigatorState {
    @JvmField val pendingOps = ArrayList<Pair<String?, Boolean>>()
    @JvmField val fragmentViewObserver: (Any?) -> Any? = ActionLambda(this, 3)
}
