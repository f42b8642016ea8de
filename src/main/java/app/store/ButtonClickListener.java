package app.store;

import android.view.View;

import com.tv.netstream.helpers.StateHandlerView;

import fc.a_2;

/**
 * Keeps the index, handler and callback it was built with and passes them to
 * StateHandlerView.onRetryClicked on each click.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final a_2 callback;
    public final StateHandlerView handler;
    public final int index;

    public ButtonClickListener(int index, StateHandlerView handler, a_2 callback) {
        this.index = index;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        StateHandlerView handler = this.handler;
        a_2 retryCallback = this.callback;
        StateHandlerView.onRetryClicked(i, handler, retryCallback);
    }
}
