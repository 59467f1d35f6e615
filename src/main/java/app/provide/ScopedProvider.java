package app.provide;

import app.di2.AppComponent;
import app.inject.InstanceProvider;

/** A provider that reads a binding of another component (app.node.SimpleProvider reads its parent's); component is that component. */
public abstract class ScopedProvider implements InstanceProvider {
    public final AppComponent component;

    protected ScopedProvider(AppComponent component) {
        this.component = component;
    }
}
