package app.injection;

/**
 * The DI module that provides the row binder app.screen2.EventMapper(module) (kind 12); it holds no
 * state of its own.
 */
public final class ProviderModule {
}
