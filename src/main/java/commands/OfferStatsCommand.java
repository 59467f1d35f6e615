package commands;

/** The full offer view's own commands, sent inside a WorkingStateCommand.CUSTOM. */
public enum OfferStatsCommand {
    UPDATE_OFFER_ACCEPT_STATE,
    SET_ESTIMATION_INFO
}
