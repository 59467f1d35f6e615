package model;

/** What a location check detected. */
public enum DetectionEvent {
    FAKE_LOCATION_DETECTED
}
