package app.deferred;

/**
 * Work held back until it is ready: app.dispatch4.TaskRunner2 kind 28 marks it ready, then applies it.
 */
public abstract class DeferredTask {
    public boolean ready;

    public abstract void apply();
}
