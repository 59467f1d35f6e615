package commands;

/** Commands of the recipient search (app.orders2.RecipientSearch) to the search view. */
public enum RecipientsCommand {
    SHOW_PROGRESS,
    SHOW_RECIPIENTS,
    SHOW_EMPTY_LIST_PLACEHOLDER
}
