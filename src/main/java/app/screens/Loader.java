package app.screens;

import app.keys.KeyedLoader;

/** The screens' loader (AppComponent.loader()), loading from the app's data sources by key. */
public final class Loader {
    public final KeyedLoader loader;

    public Loader(KeyedLoader loader) {
        this.loader = loader;
    }
}
