package actions;

/** The kinds of web page screen actions. LOAD_PAGE_BODY loads the page a deep link matched. */
public enum PageActionType {
    LOAD_PAGE_BODY
}
