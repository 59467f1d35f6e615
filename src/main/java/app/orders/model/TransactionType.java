/*
 * Five transaction kinds, ANY among them, used as OrderKey's type field.
 */
package app.orders.model;

public enum TransactionType {
    ANY,

    TOP_UP,

    PAYMENT,

    FINE,

    AUTHORIZATION
}
