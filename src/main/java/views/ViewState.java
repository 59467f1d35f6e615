package views;

/** Which of its screens the session shows. */
public enum ViewState {
    MAIN,
    ON_THE_WAY,
    PAYMENT,
    PAYMENT_STATUS
}
