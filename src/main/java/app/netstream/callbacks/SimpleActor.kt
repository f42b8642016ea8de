/*
 * Serializes work on a scope. offer queues a message in an unlimited channel and counts it, and
 * only the offer that finds the count at zero launches CollectLoop. When the scope's Job
 * completes, its cause goes to a DispatchLambda built from both callbacks and this actor.
 */
package app.netstream.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * DataStore's actor (no public API): queued messages are handed to [consumeMessage] one at a time
 * on [scope]; when the scope ends, [onComplete] runs and the messages left go to [onUndelivered].
 */
class SimpleActor(
    @JvmField val scope: CoroutineScope,
    onComplete: (Throwable?) -> Any?,
    onUndelivered: (Any?, Throwable?) -> Any?,
    @JvmField val consumeMessage: suspend (Any?) -> Any?
) {
    /**
     * Unlimited capacity means trySend fails only once the channel is closed, and the check then
     * throws IllegalStateException.
     */
    @JvmField val messageQueue = Channel<Any?>(Channel.UNLIMITED)
    @JvmField val remainingMessages = AtomicInteger(0)

    init {
        val handler = DispatchLambda(onComplete, this, onUndelivered, 0)
        // A scope without a Job gets no completion handler.
        scope.coroutineContext[Job]?.invokeOnCompletion { handler(it) }
    }

    fun offer(message: Any?) {
        check(messageQueue.trySend(message).isSuccess)
        // Only the message that raises the count from zero starts a loop; the loop takes them all.
        if (remainingMessages.getAndIncrement() == 0) scope.launch(block = CollectLoop(this))
    }
}
