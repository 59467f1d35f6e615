package app.screens;

import core.AppContext;

/**
 * A page whose presenter is built by the app graph's switching provider, kept in
 * binding.lifecycle.targetProvider (ObjectFactory 11).
 */
public class ScreenHolder extends Screen {

    public ScreenHolder(AppContext appContext) {
        super(appContext);
    }
}
