package topupevents;

/** What the top-up screen asks for (TopUpPresenter reads the ordinal): close, change the option, set the amount, continue, a message. */
public enum TopUpAction {
    CLOSE,
    CHANGE_OPTION,
    SET_AMOUNT,
    CONTINUE,
    SHOW_MESSAGE
}
