package domain;

/** The kind of a driver's profile. */
public enum ProfileType {
    PERSONAL,
    BUSINESS,
    OTHER
}
