/*
 * Tests ActionLambda by its kind numbers, then a store that is driven by offered messages, and
 * then SimpleActor's queue under cancellation. Each coroutine test builds its own scope with a
 * separate Job, so cancelling that scope never cancels runBlocking, and every wait is capped at 5
 * s.
 */
package app.netstream.callbacks

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CancellationException
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf

// Robolectric: Kotlin's Random reads android.os.Build, which only loads in its sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallbacksTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Builds an ActionLambda for the target and kind, then invokes it once with arg.
     */
    private fun kind(target: Any?, kind: Int, arg: Any?) = ActionLambda(target, kind).invoke(arg)

    @Test fun pureKinds() {
        val list = arrayListOf<String>()
        // Kind 12 prints an element, writing "(this Collection)" when the element is the target
        // itself, so a list that contains itself cannot recurse.
        assertEquals("(this Collection)", kind(list, 12, list))
        assertEquals("x", kind(list, 12, "x"))
        // Kind 13 adds arg to the target list.
        kind(list, 13, "a")
        assertEquals(listOf("a"), list)

        val string = typeOf<String>()
        // Kind 14 renders a type projection: a star as *, invariant types bare, and variance as an
        // in or out prefix.
        assertEquals("*", kind(null, 14, KTypeProjection.STAR))
        assertEquals("java.lang.String", kind(null, 14, KTypeProjection.invariant(string)))
        assertEquals("in java.lang.String", kind(null, 14, KTypeProjection.contravariant(string)))
        assertEquals("out java.lang.String", kind(null, 14, KTypeProjection.covariant(string)))

        // Kind 15 takes an inclusive index range of the target string: indices 1 to 3 of "hello"
        // give "ell".
        assertEquals("ell", kind("hello", 15, 1..3))

        val boom = IllegalStateException("boom")
        val copy = IllegalStateException("boom")
        // Kind 17 passes the throwable to the target function and returns the result when it
        // carries the same message.
        assertSame(copy, kind({ _: Throwable -> copy }, 17, boom))
        // A result whose message differs gives null.
        assertNull(kind({ _: Throwable -> IllegalStateException("other") }, 17, boom))
        // A function that throws gives null too, rather than propagating the error.
        assertNull(kind({ _: Throwable -> throw Error() }, 17, boom))
    }

    @Test fun intervalCheck() {
        val settings = FirebaseRemoteConfigSettings.Builder()
        // Kind 8 applies the LongRef as the minimum fetch interval.
        kind(kotlin.jvm.internal.Ref.LongRef().apply { element = 0 }, 8, settings)
        assertEquals(0L, settings.minimumFetchIntervalInSeconds)
        // -1 is rejected with IllegalArgumentException, and the earlier 0 stays in place.
        val negative = runCatching { kind(kotlin.jvm.internal.Ref.LongRef().apply { element = -1 }, 8, settings) }
        assertTrue(negative.exceptionOrNull() is IllegalArgumentException)
        assertEquals(0L, settings.minimumFetchIntervalInSeconds)
    }

    @Test fun storeReadUpdateCancel() = runBlocking {
        val file = tmp.newFile("store.txt").apply { writeText("a") }
        val scope = CoroutineScope(Dispatchers.Default + Job())
        val store = o0_2({ file }, scope)
        // After q_2(null) is offered, the test waits for g to hold a c_2 whose a is the file's
        // text.
        store.actor.offer(q_2(null))
        assertEquals("a", (withTimeout(5000) { store.g.first { it is c_2 } } as c_2).a)
        val ack = CompletableDeferred<Any?>()
        // The transform appends " b"; the ack completes with the new value, and the same text is
        // then written to the file.
        store.actor.offer(r_2({ "$it b" }, ack))
        assertEquals("a b", withTimeout(5000) { ack.await() })
        assertEquals("a b", file.readText())
        // While the scope is active, the file's absolute path is listed in o0_2.j.
        assertTrue(o0_2.j.contains(file.absolutePath))

        scope.cancel()
        withTimeout(5000) { scope.coroutineContext[Job]!!.join() }
        // After cancellation, g holds l_2 and the path is removed from o0_2.j.
        assertTrue(store.g.value is l_2)
        assertFalse(o0_2.j.contains(file.absolutePath))
        val read = runCatching { DataStoreReadContinuation(store).invoke(q_2(null)) }
        // Reading after cancellation fails with this exact message.
        assertEquals("Can't read in final state.", read.exceptionOrNull()?.message)
    }

    @Test fun actorDrainsQueueThenFailsUndeliveredUpdates() = runBlocking {
        val seen = mutableListOf<Any?>()
        val gate = CompletableDeferred<Unit>()
        val scope = CoroutineScope(Dispatchers.Default + Job())
        // The gate holds the consumer until all three messages are queued; message 4 then suspends
        // forever in awaitCancellation.
        val actor = SimpleActor(scope, {}, ScopeCancelHandler) { gate.await(); seen += it; if (it == 4) awaitCancellation() }
        (1..3).forEach { actor.offer(it) }
        gate.complete(Unit)
        // Polls every 10 ms until the queue count reaches 0, which proves all three messages were
        // consumed in order.
        withTimeout(5000) { while (actor.remainingMessages.get() != 0) delay(10) }
        assertEquals(listOf<Any?>(1, 2, 3), seen)

        actor.offer(4)
        val ack = CompletableDeferred<Any?>()
        // This update is queued behind the stuck message 4, so it is still undelivered when the
        // scope is cancelled.
        actor.offer(r_2({ it }, ack))
        scope.cancel()
        withTimeout(5000) { ack.join() }
        // The undelivered update's ack fails with CancellationException instead of hanging.
        assertTrue(ack.getCompletionExceptionOrNull() is CancellationException)

        val lone = CompletableDeferred<Any?>()
        // Called directly with a null cause, the handler fails the ack with its fixed message.
        ScopeCancelHandler.invoke(r_2({ it }, lone), null)
        assertEquals("DataStore scope was cancelled before updateData could complete", lone.getCompletionExceptionOrNull()?.message)
    }
}
