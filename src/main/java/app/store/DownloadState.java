package app.store;

/**
 * State of the update download: Idle, Loading, Completed or Failed.
 */
public interface DownloadState {
}
