package ui;

import app.ui.contract.ProfilePickEvent;
import app.ui2.TransitionType;

import core.AppContext;
import core.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The registration's profile selection (app.screen.factory.ProfileScreenSupplier): the profiles to
 * pick from (a null entry is the empty choice) sent to its view as commands built by sort.
 */
public final class SelectProfileScreen extends screen.Screen {
    /** How the screen opens. */
    public TransitionType openTransition = TransitionType.DEFAULT_SYSTEM;
    /** Builds the screen's commands (app.screens.SortScreen kind 7). */
    public BiFunction<Enum, Object, BaseEvent> sort;
    /** The profiles shown, in order. */
    public List profiles = new ArrayList();

    public SelectProfileScreen(AppContext appContext) {
        super(appContext);
    }

    /** Keeps the profiles and sends them to the view under the given command. */
    public void setProfiles(ProfilePickEvent type, List profiles) {
        this.profiles = profiles;
        this.transition = openTransition;
        if (initializer == null) {
            initializer = sort;
        }
        sendCommandWithArg(type, profiles);
    }
}
