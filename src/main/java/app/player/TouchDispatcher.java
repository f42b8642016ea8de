/*
 * Routes raw touches by kind. Kind 0 feeds a gesture detector and always consumes the event, and
 * kind 1 feeds one and consumes only what it handles. Any other kind treats the target as a
 * TapTracker, records finger lifts and consumes nothing.
 */
package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.internal.Checks;
import app.tap.TapTracker;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public  TouchDispatcher(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = this.kind;
        Object obj = this.target;
        switch(i) {
            case 0: {
                GestureDetector detector = (GestureDetector)obj;
                Checks.checkParameter((Object)detector, "$gestureDetector");
                detector.onTouchEvent(event);
                // Returning true whatever the detector did keeps the event from the view's own
                // onTouchEvent.
                return true;
            }
            case 1: {
                GestureDetector detector = (GestureDetector)obj;
                Checks.checkParameter((Object)detector, "$touchInterceptor");
                // The detector's result is passed through, so events it did not handle reach the
                // view's own touch handling.
                return detector.onTouchEvent(event);
            }
            default: {
                TapTracker doubleTap = (TapTracker)obj;
                doubleTap.getClass();
                // Only finger lifts count as taps.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap more than 300 ms after the previous one starts a new sequence
                    long delta = System.currentTimeMillis() - doubleTap.lastTapTime;
                    // A negative gap, from the clock moving backwards, also resets the sequence.
                    if (delta < 0L || delta > 300L) {
                        doubleTap.recentTap = false;
                    }

                    doubleTap.handleTap();
                    // recentTap is set after handleTap, so handleTap sees whether this lift
                    // follows an earlier one. Lifts at 1000 ms and 1200 ms make the second lift
                    // see true.
                    doubleTap.recentTap = true;
                    doubleTap.lastTapTime = System.currentTimeMillis();
                }

                // Returning false leaves the event to the view, so tap tracking does not block
                // normal touch handling.
                return false;
            }
        }
    }
}
