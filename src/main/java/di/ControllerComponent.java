package di;

import android.content.Context;

import config.ConfigRepository;

import core.AppContext;

import java.util.function.Supplier;

import messaging.MessagingModule;

import modules.DialogsModule;

import navigationdi.NavigationModule;

import phone.PhoneDialer;

import route.RouteRepository;

import services.ChatRepository;

/**
 * What a page's controller takes from the app (its inject): the dialogs, the chats, the services
 * holders, the routes and the configuration; parent is the app-wide component, which holds the
 * phone dialer. The app-wide parts are made once per app context.
 */
public final class ControllerComponent {
    private static ControllerComponent app;

    public final ControllerComponent parent;
    public final Object dialogsModule;
    public final Object navigationModule;
    public final Supplier<Object> routeRepositoryProvider;
    public final Supplier<Object> configRepositoryProvider;
    private final ChatRepository chats;
    private final PhoneDialer dialer;
    private final AppContext appContext;

    private ControllerComponent(AppContext appContext, ControllerComponent parent) {
        this.appContext = appContext;
        this.parent = parent;
        Context context = appContext.context;
        if (parent == null) {
            this.dialer = new PhoneDialer(context);
            this.chats = ChatRepository.create(context);
            RouteRepository routes = new RouteRepository();
            this.routeRepositoryProvider = () -> routes;
        } else {
            this.dialer = parent.dialer;
            this.chats = parent.chats;
            this.routeRepositoryProvider = parent.routeRepositoryProvider;
        }
        this.configRepositoryProvider = ConfigRepository::shared;
        this.dialogsModule = new DialogsModule(dialer, chats);
        this.navigationModule = new NavigationModule(context, MessagingModule.create());
    }

    /** A controller's component, under the app-wide one. */
    public static synchronized ControllerComponent create(AppContext appContext) {
        if (app == null || app.appContext != appContext) {
            app = new ControllerComponent(appContext, null);
        }
        return new ControllerComponent(appContext, app);
    }

    public ChatRepository chatRepository() {
        return chats;
    }

    public PhoneDialer phoneDialer() {
        return dialer;
    }
}
