package app.connection;

/**
 * A connection attempt running on its own thread; it is handed on once the thread has started
 * (app.dispatch2.DispatchAdapter kind 2 logs it).
 */
public interface ConnectionHandle {
}
