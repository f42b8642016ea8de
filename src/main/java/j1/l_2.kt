package j1

import app.netstream.callbacks.ActionLambda

/** A fragment navigator's internals (no public API): its pending operations (tag, pop) and the view observer it makes for an entry. */
class l_2 {
    @JvmField val g = ArrayList<Pair<String?, Boolean>>()
    @JvmField val i: (Any?) -> Any? = ActionLambda(this, 3)
}
