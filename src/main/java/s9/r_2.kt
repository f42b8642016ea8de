package s9

import app.netstream.callbacks.CollectLoop
import app.netstream.callbacks.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * DataStore's actor (no public API): queued messages are handed to [b] one at a time on scope [a];
 * when the scope ends, [onComplete] runs and the messages left go to [onUndelivered].
 */
class r_2(
    @JvmField val a: CoroutineScope,
    onComplete: (Throwable?) -> Any?,
    onUndelivered: (Any?, Throwable?) -> Any?,
    @JvmField val b: suspend (Any?) -> Any?
) {
    @JvmField val c = Channel<Any?>(Channel.UNLIMITED)
    @JvmField val d = AtomicInteger(0)

    init {
        val handler = DispatchLambda(onComplete, this, onUndelivered, 0)
        a.coroutineContext[Job]?.invokeOnCompletion { handler(it) }
    }

    fun offer(message: Any?) {
        check(c.trySend(message).isSuccess)
        // Only the message that raises the count from zero starts a loop; the loop takes them all.
        if (d.getAndIncrement() == 0) a.launch(block = CollectLoop(this))
    }
}
