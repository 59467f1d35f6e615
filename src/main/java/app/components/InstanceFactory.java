package app.components;

import app.dependencies.DependencyContainer;

/** Makes a component's instance from the dependencies in the container (a ComponentFactory). */
public interface InstanceFactory<T> {
    T create(DependencyContainer container);
}
