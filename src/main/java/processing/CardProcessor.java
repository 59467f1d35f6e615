package processing;

/** Processes card top-ups through the payment backend's client. */
public final class CardProcessor {
    public final PaymentClient client;

    public CardProcessor(PaymentClient client) {
        this.client = client;
    }
}
