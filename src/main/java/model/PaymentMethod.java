package model;

/** How the passenger pays for a ride. */
public enum PaymentMethod {
    CASH,
    CREDIT_CARD,
    TERMINAL,
    WALLET,
    CORPORATE_ACCOUNT,
    THIRD_PARTY
}
