package app.support;

import app.screen.factory.ScreenContext;

import java.util.function.Supplier;

/**
 * The screen of a page of the driver's own data, by kind: 20 the driver's profile form
 * (ProfileScreenSupplier 1); the page the caller gives with it shows it.
 */
public final class UserInfoRequest implements Supplier<Object> {
    public final int kind;
    public final ScreenContext actions;
    public final Object userProfile;

    public UserInfoRequest(int kind, ScreenContext actions, Object userProfile) {
        this.kind = kind;
        this.actions = actions;
        this.userProfile = userProfile;
    }

    @Override
    public Object get() {
        if (kind != 20) {
            throw new IllegalStateException("No user info request of kind " + kind);
        }
        return new app.screen.factory.ProfileScreenSupplier(1, actions, true).get();
    }
}
