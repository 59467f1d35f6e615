package app.wallet.event;

import model.Amount;

import payments.PaymentMethod;

import wallet.SelectedCard;

/**
 * A top-up that went through (TopUpStatusEventKind.SHOW_STATUS): its amount, the payment method and,
 * for a card, the card.
 */
public final class TopUpStatus {

    public final Amount amount;
    public final PaymentMethod method;
    public final SelectedCard card;

    public TopUpStatus(Amount amount, PaymentMethod method, SelectedCard card) {
        this.amount = amount;
        this.method = method;
        this.card = card;
    }
}
