package app.gates;

/**
 * Tells whether the screen it guards is open to changes now; the argument is the answer to give when
 * that can't be told. app.dispatch4.TaskRunner2 kind 1 marks a settings screen dirty only when it is.
 */
public interface SaveGate {
    boolean isOpen(boolean otherwise);
}
