package app.notifications;

import android.content.Context;

import app.screens.ScreenDependencies;

/**
 * Stands for the ongoing notification of the foreground service (ObjectFactory 24 gives its text); its texts are read through di.
 */
public final class NotificationHolder {

    public final ScreenDependencies di;

    public NotificationHolder(Context context) {
        this.di = new ScreenDependencies(context);
    }
}
