package registration;

import app.ui2.TransitionType;

/** Where the registration flow is: the step shown and how its next page slides in. */
public final class RegistrationState {
    public int step;
    /** The transition of the pages the flow opens. */
    public TransitionType pageContext = TransitionType.RIGHT_TO_LEFT;
}
