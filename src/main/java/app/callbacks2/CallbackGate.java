package app.callbacks2;

/**
 * Tells whether the screen it guards is ready to take updates now; the argument is the answer to
 * give when that can't be told. app.dispatch4.TaskRunner2 kind 5 clears a profile screen's busy state
 * only when it is.
 */
public interface CallbackGate {
    boolean isReady(boolean otherwise);
}
