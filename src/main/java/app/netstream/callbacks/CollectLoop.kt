package app.netstream.callbacks

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

/**
 * Receives queued messages and hands them to the consumer until the pending count drops to zero.
 */
class CollectLoop(
    val owner: s9.r_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The caller must have raised the count above zero first, so the loop always runs at least
        // once.
        check((owner.d as AtomicInteger).get() > 0)
        // One message per pass; the loop stops when decrementing reaches zero, so a count of 3
        // handles three messages.
        do {
            val coroutineContext = owner.a.coroutineContext
            coroutineContext.ensureActive()
            val nextAction = owner.b as suspend (Any?) -> Any?
            val producer = owner.c as Channel<Any?>
            val value = producer.receive()
            nextAction.invoke(value)
        } while ((owner.d as AtomicInteger).decrementAndGet() != 0)
    }
}
