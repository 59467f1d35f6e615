package scrolling;

/** Where a scrolled panel's show/hide animation stands. */
public enum ScrollState {
    SHOWN,
    SHOWING,
    HIDING,
    HIDDEN
}
