package actions;

/** What the top-up methods picker asks; TopUpMethodsViewModel switches on the ordinal. */
public enum TopUpMethodsActionType {
    CLOSE,
    SELECT_METHOD
}
