/*
 * Keeps one file's text in the state flow g, which moves from q0_2 (not read) to c_2 (text), m_2
 * (read error) or l_2 (scope ended). Messages of type s_2 go through a SimpleActor; an r_2 update
 * is applied by the companion's a, which reads the file when needed, runs the update's function on
 * the text, writes back only a changed result and completes the update's deferred with the new
 * text or the error. Each file path is registered once, on first access, in the set j that all
 * stores share.
 */
package app.netstream.callbacks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/** A message to the store's actor: [q_2] asks for a read, [r_2] carries an update. */
sealed class s_2

/** Read request; [a] is the state the reader last saw. */
class q_2(@JvmField val a: p0_2?) : s_2()

/** Update: [a] turns the current text into the new one, [b] receives the result. */
class r_2(@JvmField val a: suspend (Any?) -> Any?, @JvmField val b: CompletableDeferred<Any?>) : s_2()

/** The store's state. */
sealed class p0_2

/** Not read yet. */
class q0_2 private constructor() : p0_2() {
    companion object {
        @JvmField val a = q0_2()
    }
}

/** Read: the file's text. */
class c_2(@JvmField val a: Any?) : p0_2()

/** The last read failed. */
class m_2(@JvmField val a: Throwable) : p0_2()

/** The store's scope has ended; nothing is read or written any more. */
class l_2(@JvmField val a: Throwable) : p0_2()

/** A store of one file's text: reads and updates run one at a time through its actor on [scope]. */
class o0_2(produceFile: () -> File, scope: CoroutineScope) {
    @JvmField val g = MutableStateFlow<p0_2>(q0_2.a)

    /**
     * Lazy, so produceFile runs and the path is registered only on first use; a second live store
     * for the same path fails the check with IllegalStateException.
     */
    private val file by lazy {
        produceFile().also { synchronized(k) { check(j.add(it.absolutePath)) { "There are multiple DataStores active for the same file: $it" } } }
    }

    @JvmField val actor = SimpleActor(scope, ActionLambda(this, 0), ScopeCancelHandler, DataStoreReadContinuation(this) as suspend (Any?) -> Any?)

    fun b(): File = file

    /** Reads the file (missing: empty text) into the state, or the read error. */
    fun e() {
        // A missing file reads as empty text, and any exception becomes m_2, so the next update
        // tries the read again.
        g.value = try {
            c_2(if (file.exists()) file.readText() else "")
        } catch (ex: Exception) {
            m_2(ex)
        }
    }

    companion object {
        /** Paths of the stores still active, guarded by [k]. */
        @JvmField val j = HashSet<String>()
        @JvmField val k = Any()

        /** Applies an update: reads first when needed, writes the new text when it changed. */
        suspend fun a(store: o0_2, update: r_2) {
            // runCatching catches any failure, so the update's deferred always completes, either
            // with the new text or with the error.
            update.b.completeWith(runCatching {
                // Reads only in the q0_2 or m_2 state; c_2 serves as cached text, and l_2 is never
                // read again, so every later update fails with its cause.
                if (store.g.value !is c_2 && store.g.value !is l_2) store.e()
                when (val state = store.g.value) {
                    is c_2 -> update.a(state.a).also {
                        // Compared by equals, so an update that returns equal text writes nothing.
                        // For example, "a" turned into "ab" writes "ab", sets c_2("ab") and
                        // completes the deferred with "ab"; a non-String result fails the cast and
                        // leaves the state unchanged.
                        if (it != state.a) {
                            store.file.writeText(it as String)
                            store.g.value = c_2(it)
                        }
                    }
                    is m_2 -> throw state.a
                    else -> throw (state as l_2).a
                }
            })
        }
    }
}
