package app.store;

/**
 * Holds no state. INSTANCE is its one shared value.
 */
public final class Initial extends Result {
    public static final Initial INSTANCE = new Initial();
}
