package app.wallet.event;

import model.Amount;

import payments.PaymentMethod;

import wallet.SelectedCard;

/**
 * What the top-up confirmation screen sums up (TopUpConfirmEventKind.SHOW_SUMMARY): the amount, the
 * commission (null when there is none), the payment method and, for a card, the card.
 */
public final class TopUpSummary {

    public final Amount amount;
    public final Amount commission;
    public final PaymentMethod method;
    public final SelectedCard card;

    public TopUpSummary(Amount amount, Amount commission, PaymentMethod method, SelectedCard card) {
        this.amount = amount;
        this.commission = commission;
        this.method = method;
        this.card = card;
    }
}
