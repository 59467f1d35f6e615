package checklist;

/** What the driver does on the checklist screen. */
public enum ChecklistAction {
    SELECT_ITEM,
    EXIT,
    FIRST_ACTION,
    SECOND_ACTION
}
