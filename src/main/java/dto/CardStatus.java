package dto;

/** The state of a saved payment card: usable, added but still waiting for acceptance, or expired. */
public enum CardStatus {
    ACTIVE,
    ACCEPTED_PENDING,
    EXPIRED
}
