package model;

/** The driver's profile as the driver's state holds it: its state, with the working status. */
public final class DriverProfileState {
    public final State state;

    public DriverProfileState(State state) {
        this.state = state;
    }

    public static final class State {
        public final DriverStatusState status;

        public State(DriverStatusState status) {
            this.status = status;
        }
    }
}
