/*
 * Tells code rows (ITEM) from letter header rows (HEADER) in the list.
 */
package bratetix;

public enum ListItemType {
    ITEM,
    HEADER
}
