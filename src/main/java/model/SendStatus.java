package model;

/**
 * How a money transfer ended (app.orders2.SendMoneyScreen). Any status but SUCCESS goes to the form
 * as its error status; the send-money view picks its message by ordinal: 1 declined, 2 rejected,
 * 3 over the limit, 4 error.
 */
public enum SendStatus {
    SUCCESS,
    DECLINED,
    REJECTED,
    LIMIT_EXCEEDED,
    ERROR
}
