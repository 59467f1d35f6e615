package app.container;

import app.dependencies.DependencyContainer;

/**
 * The container a Firebase component factory gets its dependencies from (Firebase's
 * ComponentContainer), as app.factory.ComponentFactory takes it.
 */
public interface UrlManager extends DependencyContainer {
}
