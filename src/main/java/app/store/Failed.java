/*
 * Stateless DownloadState marking failure; every Failed instance counts as equal, and the constant
 * hash keeps hashCode consistent with that.
 */
package app.store;

public final class Failed implements DownloadState {
    public static final Failed INSTANCE = new Failed();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Failed;
    }

    @Override
    public final int hashCode() {
        return 1331479195;
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}
