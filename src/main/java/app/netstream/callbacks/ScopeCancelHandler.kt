/*
 * Called with an unprocessed message and the close cause. An r_2 message has its b completed
 * exceptionally with that cause, or with a CancellationException when the cause is null. Any other
 * message is ignored.
 */
package app.netstream.callbacks

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import app.netstream.callbacks.r_2
import app.netstream.callbacks.s_2

/**
 * Fails a pending update message that was never processed.
 */
object ScopeCancelHandler : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val msg = p0 as s_2
        val closeCause = p1 as Throwable?
        if (msg is r_2) {
            val cf = closeCause ?: CancellationException(
                "DataStore scope was cancelled before updateData could complete"
            )
            msg.b.completeExceptionally(cf)
        }
        return Unit
    }
}
