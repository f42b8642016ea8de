/*
 * Keeps a MainActivity reference for a widget listener and declares no callback bodies of its own.
 */
package app.player;

import com.tv.netstream.activities.MainActivity;

import app.widget.WidgetListener;

public final class MainActivityCallback implements WidgetListener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
