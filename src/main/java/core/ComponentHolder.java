package core;

/** Holds the app's dependency graph (app.di2.AppComponent) once it is built; null before. */
public final class ComponentHolder {
    public volatile Object component;
}
