package app.payments;

/** How a payment option is paid: in cash, by a saved card, or through a payment gateway's page. */
public enum PaymentType {
    CASH,
    CARD,
    PAY_GATE
}
