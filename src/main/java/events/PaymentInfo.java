package events;

import domain.TopUpMethod;
import model.Amount;
import model.Money;
import wallet.SelectedCard;

/** What the wallet top-up screen summarises: the amount, the fee (money "<minor units> <currency>", or null), the card, the method. */
public final class PaymentInfo {
    public final Amount amount;
    public final Money fee;
    public final SelectedCard card;
    public final TopUpMethod method;

    public PaymentInfo(Amount amount, Money fee, SelectedCard card, TopUpMethod method) {
        this.amount = amount;
        this.fee = fee;
        this.card = card;
        this.method = method;
    }
}
