package actions;

/**
 * What the user does on the phone-code picker (BrateTixPresenter kind 0): close it, change the
 * search text, or pick a code.
 */
public enum ScreenAction {
    EXIT,
    SEARCH_TEXT_CHANGED,
    PHONE_CODE_SELECTED
}
