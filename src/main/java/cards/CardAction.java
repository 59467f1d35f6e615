package cards;

/** The actions of the card screens' events. */
public enum CardAction {
    SHOW_APP_SETTINGS,
    PENDING_CARD_AGREED,
    EXIT
}
