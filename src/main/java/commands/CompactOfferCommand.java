package commands;

/** The compact offer view's own commands, sent inside a WorkingStateCommand.CUSTOM. */
public enum CompactOfferCommand {
    SHOW_SEE_LATER_AS_FULL_BUTTON,
    ALLOW_EXIT,
    UPDATE_OFFER_ACCEPT_STATE
}
