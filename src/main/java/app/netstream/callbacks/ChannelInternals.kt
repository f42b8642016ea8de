/*
 * CLOSED is a fresh Any that equals nothing but itself, and the handler for undelivered elements
 * may be null.
 */
package app.netstream.callbacks

// Channel internals (no public API) that DispatchLambda kind 5 reads.

/** [CLOSED]: the marker of an element taken from a closed channel. */
object ChannelSymbols {
    @JvmField val CLOSED = Any()
}

/** A channel's undelivered-element handler. */
class ChannelHandlers(@JvmField val onUndeliveredElement: ((Any?) -> Unit)?)
