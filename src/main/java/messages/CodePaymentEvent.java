package messages;

import api.PaymentStatus;

import protocol.Message;

/** Message 266 from the server: the payment of a top-up's code (Pix, Fawry) at the provider: the code, the amount (minor units), its currency and the payment's status. */
public final class CodePaymentEvent extends Message {
    public String code;
    public long amount;
    public String currency;
    public PaymentStatus status;

    @Override
    public int getId() {
        return 266;
    }
}
