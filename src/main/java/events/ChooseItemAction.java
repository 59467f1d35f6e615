/*
 * Enumerates item-choice actions; CHOOSE_ITEM comes first, so its ordinal is 0.
 */
package events;

public enum ChooseItemAction {

    CHOOSE_ITEM, EXIT
}
