package orders;

/** How the order's screen shows the order: showCustomerFee shows a cancelled order's cost as the customer's fee. */
public final class OrderOptions {
    public boolean showCustomerFee;
    /** The price is set by the server (auto price): the taximeter shows no amount of its own. */
    public boolean autoPrice;
}
