package commands;

/** The command types of the checklist screen. */
public enum ChecklistCommandType {
    SET_ITEMS,
    SHOW_PROGRESS,
    HIDE_SECOND_ACTION
}
