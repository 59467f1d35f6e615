package app.inject;

/**
 * Gives an instance of one binding of the app's dependency graph (app.di2.AppComponent): every
 * provider of the graph is one, and get() says whether it builds a new object per call or hands on
 * one it keeps (app.wiring.Bindings.cached).
 */
public interface InstanceProvider {
    Object get();
}
