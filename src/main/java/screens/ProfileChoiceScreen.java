package screens;

import core.AppContext;

/**
 * The screen where the driver picks a profile (app.screen.factory.ProfileScreenSupplier kind 0):
 * whether choosing none is allowed, and two further options it was opened with (both off there).
 */
public final class ProfileChoiceScreen extends screen.Screen {
    public final boolean allowEmpty;
    public final boolean editable;
    public final boolean closeOnPick;
    /** The profile picked, or null before one is. */
    public Object picked;

    public ProfileChoiceScreen(AppContext appContext, boolean allowEmpty, boolean editable, boolean closeOnPick) {
        super(appContext);
        this.allowEmpty = allowEmpty;
        this.editable = editable;
        this.closeOnPick = closeOnPick;
    }
}
