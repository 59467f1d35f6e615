package actions;

/** An event of the payment code screen (PaymentCodeViewModel): a PaymentCodeActionType and its data. */
public final class PaymentCodeAction extends mvp.Action {
    public PaymentCodeAction(Enum type, Object data) {
        super(type, data);
    }
}
