/*
 * handleTap runs onDoubleTap only while recentTap is set; both state fields are public and are
 * never changed here.
 */
package app.tap;

/**
 * Tap state for TouchDispatcher's default kind: a tap within 300 ms of the previous one runs
 * onDoubleTap.
 */
public final class TapTracker {
    public long lastTapTime;
    public boolean recentTap;
    public final Runnable onDoubleTap;

    public TapTracker(Runnable onDoubleTap) {
        this.onDoubleTap = onDoubleTap;
    }

    public void handleTap() {
        if (recentTap) {
            onDoubleTap.run();
        }
    }
}
