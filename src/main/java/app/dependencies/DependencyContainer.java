package app.dependencies;

/**
 * The container a component factory gets its dependencies from (what Firebase's component runtime
 * calls a ComponentContainer).
 */
public interface DependencyContainer {
}
