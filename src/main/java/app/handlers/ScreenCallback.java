package app.handlers;

import app.ui.command.ProfileCommand;

import io.reactivex.rxjava3.functions.Action;

import screen.Screen;

/**
 * What a screen does when one of its operations ends, by kind: 6 the profile load ended (the
 * progress is hidden); 10 a settings item's task completed (the settings changed, so
 * DriverState.settingsUpdates is told and the list is built again).
 */
public final class ScreenCallback implements Action {
    public final Screen screen;
    public final int kind;

    public ScreenCallback(Screen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                screen.sendCommandWith(ProfileCommand.SHOW_PROGRESS, false);
                return;
            case 10:
                screen.appState().settingsUpdates.onNext(kind);
                return;
            default:
                throw new IllegalStateException("No screen callback of kind " + kind);
        }
    }
}
