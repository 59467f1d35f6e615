package ui;

import core.AppContext;

import domain.GetInTouchSource;

/**
 * The screen where the driver enters a phone number (app.screen.factory.GetInTouchSupplier): what
 * it is for, where it was opened from, and the number entered so far.
 */
public final class PhoneNumberState extends screen.Screen {
    public final ScreenKind screenKind;
    public final GetInTouchSource source;
    /** The number entered so far; empty at first. */
    public String phoneNumber = "";

    public PhoneNumberState(AppContext appContext, ScreenKind screenKind, GetInTouchSource source) {
        super(appContext);
        this.screenKind = screenKind;
        this.source = source;
    }
}
