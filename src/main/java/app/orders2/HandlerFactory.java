package app.orders2;

/** Makes the handlers the order screens post their ticks to (on the UI thread). */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static threading.UiHandler createHandler() {
        return new threading.UiHandler();
    }
}
