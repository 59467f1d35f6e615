package actions;

/** An event of the payments page (PaymentFragment): a PaymentActionType and its data (a PaymentId for REMOVE_PAYMENT). */
public final class PaymentAction extends mvp.Action {
    public PaymentAction(Enum type, Object data) {
        super(type, data);
    }
}
