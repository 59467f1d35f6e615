package app.orders2;

import app.ui.command.ProfileCommand;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

import profiles.UserProfile;

import screen.Screen;

/**
 * The profile screen's callbacks, by kind: 0 keeps a loaded profile as the driver's (DriverState,
 * which tells its updates); 1 and 2 show the name of a loaded or updated profile; 3 signs out once
 * the account was deleted.
 */
public final class ProfilePresenterCallback implements Consumer<Object> {
    public final Screen screen;
    public final int kind;

    public ProfilePresenterCallback(Screen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                screen.appState().setUserProfile(value);
                return;
            case 1:
            case 2:
                screen.sendCommandWith(ProfileCommand.SET_FULL_NAME, fullName(value));
                return;
            case 3:
                screen.services.logout();
                return;
            default:
                throw new IllegalStateException("No profile presenter callback of kind " + kind);
        }
    }

    /** The driver's full name in a profile: first and last name, or the single name the backend gave. */
    public static String fullName(Object profile) {
        Object details = profile instanceof UserProfile ? ((UserProfile) profile).details : profile;
        if (!(details instanceof JSONObject)) {
            return null;
        }
        JSONObject json = (JSONObject) details;
        String name = (json.optString("firstName", "") + " " + json.optString("lastName", "")).trim();
        return name.isEmpty() ? json.optString("name", null) : name;
    }
}
