package actions;

/** What the payment code screen asks; PaymentCodeViewModel switches on the ordinal. */
public enum PaymentCodeActionType {
    CLOSE,
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
