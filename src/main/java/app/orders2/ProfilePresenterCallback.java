package app.orders2;

import app.ui.command.ProfileCommand;

import io.reactivex.rxjava3.functions.Consumer;

import model.ProfileData;

import screen.Screen;

/**
 * The profile screen's callbacks, by kind: 0 forgets the profile of the account the backend deleted,
 * and 1 then signs out; 2 shows the name of an updated profile (model.ProfileData); 3 asks the driver's attention once the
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
                screen.sendCommandWith(ProfileCommand.SET_FULL_NAME, ((ProfileData) value).fullName);
                return;
            case 3:
                screen.sendCommand(ProfileCommand.SHOW_ATTENTION);
                return;
            default:
                throw new IllegalStateException("No profile presenter callback of kind " + kind);
        }
    }
}
