/*
 * DownloadState that carries a file; two Completed states are equal when their files are equal,
 * and hashCode follows the file so it stays consistent with equals.
 */
package app.store;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class Completed implements DownloadState {
    public final File file;

    public Completed(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // No other DownloadState type is ever equal to a Completed.
        if (!(other instanceof Completed)) return false;
        else return Intrinsics.areEqual(file, ((Completed) other).file);
    }

    @Override
    public final int hashCode() {
        return file.hashCode();
    }

    @Override
    public final String toString() {
        return "Completed(file=" + file + ")";
    }
}
