package app.state;

/**
 * One state of a chain: each state links to the one that followed it (app.screen2.EventMapper's
 * two-value apply sets next), so the chain can be walked from the first to the latest.
 */
public class LinkedState {
    /** The state that came after this one, or null for the latest. */
    public LinkedState next;
}
