/*
 * Pairs a listener with a state supplier; state() calls the supplier on every call and caches
 * nothing.
 */
package app.touch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Target of GestureListener's other kinds: every touch down hands listener the current state.
 */
public final class TapHandler {
    public final Function1<Object, ?> listener;
    public final Function0<?> state;

    public TapHandler(Function1<Object, ?> listener, Function0<?> state) {
        this.listener = listener;
        this.state = state;
    }

    public Object state() {
        return state.invoke();
    }
}
