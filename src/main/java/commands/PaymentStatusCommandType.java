package commands;

/** The command types of the payment status screen. */
public enum PaymentStatusCommandType {
    SET_PAYMENT_STATUS,
    SET_TIP,
    SHOW_ACTION
}
