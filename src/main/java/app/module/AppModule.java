package app.module;

/** A module of the app's root scope (app.modules.AppModule); app.factory.SwitchingProvider's screen-context kind is made with one. */
public interface AppModule {
}
