package app.orders2;

import app.ui.command.ProfileCommand;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

import profiles.UserProfile;

import screen.Screen;

/**
 * The profile screen's callbacks, by kind: 0 forgets the profile of the account the backend deleted,
 * and 1 then signs out; 2 shows the name of an updated profile; 3 asks the driver's attention once the
 * deletion page confirmed the deletion (the dialog's confirm is LogoutAction.CONFIRM_DELETE_ACCOUNT).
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
                screen.appState().userProfile = null;
                return;
            case 1:
                screen.services.logout();
                return;
            case 2:
                screen.sendCommandWith(ProfileCommand.SET_FULL_NAME, fullName(value));
                return;
            case 3:
                screen.sendCommand(ProfileCommand.SHOW_ATTENTION);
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
