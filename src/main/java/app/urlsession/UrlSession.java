package app.urlsession;

import android.content.Context;

import app.screens.ScreenDependencies;

/**
 * Stands for a connection to the server under way (ObjectFactory 4 gives its notice); its texts are read through di.
 */
public final class UrlSession {

    public final ScreenDependencies di;

    public UrlSession(Context context) {
        this.di = new ScreenDependencies(context);
    }
}
