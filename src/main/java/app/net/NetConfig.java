/*
 * Holds calls only weakly, so finished calls can be collected, and the concurrent queue lets
 * several threads add and scan without locking.
 */
package app.net;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

/**
 * The calls ApiInterceptor has seen, so a running one can be found by its tag and cancelled.
 */
public final class NetConfig {
    public static final ConcurrentLinkedQueue<WeakReference<Call>> runningCalls = new ConcurrentLinkedQueue<>();
}
