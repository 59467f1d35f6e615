package app.settings;

import core.AppContext;

import host.NavigatorHost;

/**
 * What a screen context is made in (app.factory.SwitchingProvider kind 7 builds a context.BaseContext
 * from it): the app context (primaryValue) and the navigator that opens activities (secondaryValue).
 */
public class Settings {
    public final AppContext primaryValue;
    public final NavigatorHost secondaryValue;

    public Settings(AppContext primaryValue, NavigatorHost secondaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
