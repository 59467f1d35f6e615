package events;

/** What the payment code screen's action button does. */
public enum CodeActionType {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
