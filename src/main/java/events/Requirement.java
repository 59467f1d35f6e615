package events;

/**
 * What a feature needs from the device before it can run.
 */
public enum Requirement {
    LOCATION
}
