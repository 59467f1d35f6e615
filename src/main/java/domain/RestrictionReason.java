package domain;

/** Why the driver's work is restricted. */
public enum RestrictionReason {
    TOO_MANY_CANCELLATIONS,
    OTHER
}
