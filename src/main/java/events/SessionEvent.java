package events;

/** An event of the wallet top-up screen (WalletTopUpPresenter): a TopUpActionType and its payload (the CVV, or the url to open). */
public final class SessionEvent extends mvp.Action {
    public SessionEvent(Enum type, Object data) {
        super(type, data);
    }
}
