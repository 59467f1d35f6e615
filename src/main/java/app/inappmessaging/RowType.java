/*
 * Two row kinds for the transaction list: HeaderRow.getType returns HEADER and ItemRow.getType
 * returns ITEM.
 */
package app.inappmessaging;

public enum RowType {
    HEADER,
    ITEM
}
