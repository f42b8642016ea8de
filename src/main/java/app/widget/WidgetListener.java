package app.widget;

/** Marks a callback that holds the screen it was created for (MainActivityCallback). */
public interface WidgetListener {
}
