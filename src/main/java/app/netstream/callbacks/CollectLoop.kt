package app.netstream.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Receives queued messages and hands them to the consumer until the pending count drops to zero.
 */
class CollectLoop(
    val owner: SimpleActor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The caller must have raised the count above zero first, so the loop always runs at least
        // once.
        check(owner.remainingMessages.get() > 0)
        // One message per pass; the loop stops when decrementing reaches zero, so a count of 3
        // handles three messages.
        do {
            val coroutineContext = owner.scope.coroutineContext
            coroutineContext.ensureActive()
            val nextAction = owner.consumeMessage
            val producer = owner.messageQueue
            val value = producer.receive()
            nextAction.invoke(value)
        } while (owner.remainingMessages.decrementAndGet() != 0)
    }
}
