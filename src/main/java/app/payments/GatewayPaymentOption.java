package app.payments;

/** A payment option paid on a payment gateway's page (type PAY_GATE), opened at url. */
public class GatewayPaymentOption extends PaymentOption {
    public final String gateway;
    public final String url;

    public GatewayPaymentOption(String id, String title, String gateway, String url) {
        super(id, PaymentType.PAY_GATE, title);
        this.gateway = gateway;
        this.url = url;
    }
}
