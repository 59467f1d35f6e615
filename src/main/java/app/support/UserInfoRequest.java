package app.support;

import app.account.AccountActions;

import java.util.concurrent.Callable;

/**
 * Opens a screen of the driver's own data, by kind: 20 the driver's profile form
 * (ProfileScreenSupplier 1) in the user info page (NavigateToActivityConsumer 23), opened from the
 * screen AccountActions.perform hands over.
 */
public final class UserInfoRequest implements Callable<Object> {
    public final int kind;
    public final AccountActions actions;
    public final Object userProfile;
    /** The screen the request is opened from (AccountActions.perform sets it). */
    public screen.Screen screen;

    public UserInfoRequest(int kind, AccountActions actions, Object userProfile) {
        this.kind = kind;
        this.actions = actions;
        this.userProfile = userProfile;
    }

    @Override
    public Object call() {
        if (kind != 20) {
            throw new IllegalStateException("No user info request of kind " + kind);
        }
        app.screen.factory.ScreenContext context = screen.screenContext;
        return context.launch(screen, new app.screen.factory.ProfileScreenSupplier(1, context, true),
                new app.dispatch5.NavigateToActivityConsumer(context, 23)).start();
    }
}
