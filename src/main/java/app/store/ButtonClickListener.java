/*
 * Click listener that forwards a view click to StateHandlerView.onRetryClicked, together with the
 * index, handler and callback fixed at construction.
 */
package app.store;

import android.view.View;

import com.tv.netstream.helpers.StateHandlerView;

import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final StateHandlerView handler;
    public final int index;

    public ButtonClickListener(int index, StateHandlerView handler, Function0 callback) {
        this.index = index;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        StateHandlerView handler = this.handler;
        Function0 retryCallback = this.callback;
        // The clicked view is not passed on; only the stored index, handler and callback reach
        // onRetryClicked.
        StateHandlerView.onRetryClicked(i, handler, retryCallback);
    }
}
