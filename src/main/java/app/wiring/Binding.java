package app.wiring;

import app.inject.InstanceProvider;

/** A provider kept in a component's field (app.di2.AppComponent), read by the component's accessors and by later providers. */
public interface Binding extends InstanceProvider {
}
