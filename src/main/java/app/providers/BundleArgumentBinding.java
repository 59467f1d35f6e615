package app.providers;

import android.content.Context;

import app.screens.ScreenDependencies;

/**
 * Stands for the arguments a page's presenter is prepared from (ObjectFactory 6 gives the notice shown meanwhile); its texts are read through di.
 */
public final class BundleArgumentBinding {

    public final ScreenDependencies di;

    public BundleArgumentBinding(Context context) {
        this.di = new ScreenDependencies(context);
    }
}
