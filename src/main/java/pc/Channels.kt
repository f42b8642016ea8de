package pc

// Channel internals (no public API) that DispatchLambda kind 5 reads.

/** [l]: the marker of an element taken from a closed channel. */
object d_2 {
    @JvmField val l = Any()
}

/** A channel's undelivered-element handler [b]. */
class b_2(@JvmField val b: ((Any?) -> Unit)?)
