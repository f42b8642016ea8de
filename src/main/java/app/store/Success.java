/*
 * Result case wrapping a value of any type, possibly null; equality compares values null-safely,
 * and a null value hashes to 0, so two Success(null) are equal with equal hashes.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class Success<T> extends Result<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) return false;
        else return Intrinsics.areEqual(this.value, ((Success) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
