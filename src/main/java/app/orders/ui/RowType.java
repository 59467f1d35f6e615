/*
 * The two row kinds of the order list: day headers and order rows, as returned by viewType.
 */
package app.orders.ui;

public enum RowType {
    HEADER,
    ITEM
}
