/*
 * Handles one message for the store. A q_2 message calls store.e() only when the state in store.g
 * is q0_2.a, or is the very m_2 instance the message carries. It does nothing in a c_2 state and
 * throws in an l_2 state. An r_2 message is passed, together with the store, to o0_2.a.
 */
package app.netstream.callbacks

import app.netstream.callbacks.c_2
import app.netstream.callbacks.l_2
import app.netstream.callbacks.m_2
import app.netstream.callbacks.o0_2
import app.netstream.callbacks.p0_2
import app.netstream.callbacks.q0_2
import app.netstream.callbacks.q_2
import app.netstream.callbacks.r_2
import app.netstream.callbacks.s_2

/**
 * Handles one store message: a read request (re)reads the data when needed, an update is applied.
 */
class DataStoreReadContinuation(
    val store: o0_2
) : suspend (s_2) -> Unit {

    override suspend fun invoke(message: s_2) {
        if (message is q_2) {
            val readState = store.g.value as p0_2
            if (readState !is c_2) {
                if (readState is m_2) {
                    // The check is identity, not equality: a different m_2 instance, even an equal
                    // one, skips store.e().
                    if (readState === message.a) {
                        store.e()
                    }
                } else if (readState == q0_2.a) {
                    store.e()
                } else if (readState is l_2) {
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        } else if (message is r_2) {
            o0_2.a(store, message)
        }
    }
}
