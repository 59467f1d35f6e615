package events;

/** Commands of the payment code screen. */
public enum PaymentCodeEvent {
    SET_ACTION_TYPE,
    SET_CODE,
    ENABLE_ACTION,
    SET_API_PAYMENT_TYPE,
    START_TIMER,
    SET_DETAILS
}
