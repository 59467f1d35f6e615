package app.di;

import app.inject.InstanceProvider;

/** The source an app.dispatch4.ProviderFactory reads the registries' shared context from (a child component's app.node.SimpleProvider). */
public interface ProviderRef extends InstanceProvider {
}
