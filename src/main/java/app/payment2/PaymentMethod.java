package app.payment2;

/**
 * Tags payment list entries by kind; CREDIT_CARD is the only constant.
 */
public enum PaymentMethod {
    CREDIT_CARD
}
