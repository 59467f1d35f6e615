package app.dispatch3;

import closures.ClosureCallback;

/** Where code outside the session finds the live driver session (set by its constructor). */
public final class CallbackHolder {
    public static ClosureCallback callback;

    private CallbackHolder() {
    }
}
