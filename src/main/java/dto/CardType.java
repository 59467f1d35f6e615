package dto;

/** The scheme of a saved payment card. */
public enum CardType {
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    OTHER
}
