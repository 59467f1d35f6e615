package app.url;

import android.content.Context;

import app.screens.ScreenDependencies;

/**
 * Stands for the server address the app connects to (ObjectFactory 3 gives its label); its texts are read through di.
 */
public final class UrlManager {

    public final ScreenDependencies di;

    public UrlManager(Context context) {
        this.di = new ScreenDependencies(context);
    }
}
