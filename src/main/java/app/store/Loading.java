/*
 * Stateless DownloadState with a shared INSTANCE; any Loading object equals any other, and the
 * fixed hash matches that rule.
 */
package app.store;

public final class Loading implements DownloadState {
    public static final Loading INSTANCE = new Loading();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Loading;
    }

    @Override
    public final int hashCode() {
        return -250577250;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
