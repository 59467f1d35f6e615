package app.screens;

import android.content.Context;

/**
 * What a screen, or an object that shows texts without a screen (app.url.UrlManager,
 * app.urlsession.UrlSession, app.providers.BundleArgumentBinding, app.notifications.NotificationHolder),
 * reads through its di field: for now the texts of the user's actions, from the given Context.
 */
public final class ScreenDependencies {

    public final Context context;

    public ScreenDependencies(Context context) {
        this.context = context;
    }

    /** The texts; each call reads them anew, so a change of the language is picked up. */
    public UserActionTexts userActions() {
        return new UserActionTexts(context);
    }
}
