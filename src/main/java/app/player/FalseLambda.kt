/*
 * Provides one shared zero-arity function object whose invocation always yields false.
 */
package app.player

import kotlin.jvm.internal.Lambda

/** Supplier that always returns false. */
internal class FalseLambda(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {

    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = FalseLambda(0)
    }
}
