package commands;

/** The command types of the amount confirm screen, in the order ScreenFeature reads the ordinals. */
public enum AmountConfirmCommandType {
    SET_CURRENCY,
    SET_MAX_AMOUNT,
    SHOW_AMOUNT_TOO_HIGH,
    ENABLE_CONFIRM,
    SHOW_PROGRESS
}
