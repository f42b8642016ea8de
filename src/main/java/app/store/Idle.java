/*
 * Stateless DownloadState with a shared INSTANCE; every Idle object counts as equal, and the
 * constant hash agrees with that equality.
 */
package app.store;

public final class Idle implements DownloadState {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Idle;
    }

    @Override
    public final int hashCode() {
        return -1714721358;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
