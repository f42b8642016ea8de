package app.player

import kotlin.jvm.internal.FunctionAdapter

/** Function adapter around a supplier that always returns false; equal to adapters with the same delegate. */
internal class FalseSupplierHolder : FunctionAdapter {
    val supplier: () -> Boolean = FalseLambda.INSTANCE

    override fun getFunctionDelegate(): Function<*> = supplier

    /**
     * All holders share FalseLambda.INSTANCE, so any two holders compare equal; other adapter
     * types never do.
     */
    override fun equals(other: Any?): Boolean {
        var same = false
        when (other) {
            is FalseSupplierHolder -> when (other) {
                is FunctionAdapter -> {
                    same = supplier == other.functionDelegate
                }
            }
        }
        return same
    }
    /**
     * Hashes the shared delegate, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int = supplier.hashCode()
}
