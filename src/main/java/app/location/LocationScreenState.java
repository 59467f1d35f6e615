package app.location;

/**
 * The location screen's state: handed to its presenter when the screen starts or comes back from
 * the system settings, which then checks the policy and the missing features again.
 */
public final class LocationScreenState implements app.states.ScreenState, app.state.ScreenResult {
    /** True when the state comes back from the system settings or the permission dialog. */
    public final boolean returned;

    public LocationScreenState(boolean returned) {
        this.returned = returned;
    }
}
