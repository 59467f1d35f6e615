package base;

import actions.RouterContext;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens a page's child screens and hands the results they come back with to the result handler;
 * results that come before a handler is set wait for it.
 */
public abstract class Router {
    public final RouterContext context;
    public Consumer<Object> resultHandler;
    private final java.util.ArrayList<Object> waiting = new java.util.ArrayList<>();

    protected Router(RouterContext context) {
        this.context = context;
    }

    public void setResultHandler(Consumer<Object> handler) {
        this.resultHandler = handler;
        if (handler != null && !waiting.isEmpty()) {
            java.util.ArrayList<Object> results = new java.util.ArrayList<>(waiting);
            waiting.clear();
            for (Object result : results) {
                deliverResult(result);
            }
        }
    }

    /** A child screen came back with result. */
    public void deliverResult(Object result) {
        Consumer<Object> handler = resultHandler;
        if (handler == null) {
            waiting.add(result);
            return;
        }
        try {
            handler.accept(result);
        } catch (Throwable error) {
            throw new IllegalStateException("Result handler failed on " + result, error);
        }
    }
}
