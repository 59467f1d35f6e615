package app.modules;

/** The root component's configuration module; the root is made with it but reads none of its bindings. */
public final class ConfigModule {
}
