package app.di2.modules;

import app.screen.factory.ScreenContext;

/**
 * The account part of the dependency graph: the screen context the profile and settings pages open
 * their pages in (the first commit's "account actions": perform, client, NavigateToActivityConsumer
 * and DriverActivityLauncher take it).
 */
public final class AccountModule {
    public final ScreenContext screenContext;

    public AccountModule(ScreenContext screenContext) {
        this.screenContext = screenContext;
    }

    public ScreenContext accountActions() {
        return screenContext;
    }
}
