package navigationdi;

import android.content.Context;

import app.callbacks2.DispatchHolder;
import app.logging.Logger;

import messaging.MessagingModule;

import navigationapps.NavigationLauncher;

/**
 * Builds the services holders of the pages: each pairs the launcher of other apps with a service
 * (the holder's primary and secondary values, services.ServiceHolder).
 */
public final class NavigationModule {
    /** The holder kind of a services pair; DispatchHolder's own kinds are below it. */
    public static final int SERVICES_KIND = 30;

    public final Context context;
    public final MessagingModule messaging;

    public NavigationModule(Context context, MessagingModule messaging) {
        this.context = context;
        this.messaging = messaging;
    }

    /** The launcher with the messaging module (the chat's unread flags). */
    public DispatchHolder services() {
        return new DispatchHolder(SERVICES_KIND, new NavigationLauncher(context), messaging);
    }

    /** The launcher with the logger the navigation apps' failures go to (the trip page's holder). */
    public static DispatchHolder navigationServices(Context context, Logger logger) {
        return new DispatchHolder(SERVICES_KIND, new NavigationLauncher(context), logger);
    }
}
