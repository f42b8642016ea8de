/*
 * Result case carrying an int type code; two failures are equal exactly when their codes match,
 * and the code itself is the hash, so Failure(3) hashes to 3.
 */
package app.store;

public final class Failure extends Result {
    public final int type;

    public Failure(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) return false;
        else return this.type == ((Failure) other).type;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return "Failure(type=" + this.type + ")";
    }
}
