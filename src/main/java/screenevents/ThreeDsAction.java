package screenevents;

/** The actions of the card 3-D Secure check's events. */
public enum ThreeDsAction {
    CANCEL_3DS
}
