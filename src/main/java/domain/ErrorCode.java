package domain;

/** Codes of the errors the payment API reports. */
public enum ErrorCode {
    UNKNOWN,
    INVALID_PHONE_NUMBER,
    INSUFFICIENT_FUNDS,
    CARD_DECLINED
}
