package app.runtime;

/** The app's facts as the graph hands them on (app.codec.DefaultsHolder, app.factory.ComponentProvider kind 1). */
public final class AppInfo {
}
