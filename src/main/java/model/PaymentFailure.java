package model;

/** Why a transfer failed, in the order the send money screen reads the ordinals. */
public enum PaymentFailure {
    UNKNOWN,
    DECLINED,
    REJECTED,
    LIMIT_EXCEEDED,
    ERROR
}
