package app.inject;

import app.wiring.Binding;

/** A binding whose get() builds a new instance on every call (app.dispatch4.ProviderFactory). */
public interface InstanceFactory extends Binding {
}
