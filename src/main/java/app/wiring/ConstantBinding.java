package app.wiring;

import app.inject.ValueProvider;
import app.session.Session;

/** The root component's instance (app.di2.AppComponent's first constructor): get() hands on the same Session every time. */
public final class ConstantBinding extends ValueProvider {
    public ConstantBinding(Session instance) {
        super(instance);
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
    }
}
