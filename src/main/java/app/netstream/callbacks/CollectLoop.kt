package app.netstream.callbacks

import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives queued messages and hands them to the consumer until the pending count drops to zero.
 */
class CollectLoop(
    val owner: s9.r_2
) : suspend (nc.a0_2) -> Unit {

    override suspend fun invoke(scope: nc.a0_2) {
        // The caller must have raised the count above zero first, so the loop always runs at least
        // once.
        check((owner.d as AtomicInteger).get() > 0)
        // One message per pass; the loop stops when decrementing reaches zero, so a count of 3
        // handles three messages.
        do {
            val coroutineContext = (owner.a as nc.a0_2).m()
            t3.i_2.x(coroutineContext)
            val nextAction = owner.b as suspend (Any?) -> Any?
            val producer = owner.c as pc.f_2
            val value = producer.c()
            nextAction.invoke(value)
        } while ((owner.d as AtomicInteger).decrementAndGet() != 0)
    }
}
