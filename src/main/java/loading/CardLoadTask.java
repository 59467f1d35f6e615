package loading;

import app.screen.factory.ScreenContext;

import wallet.SelectedCard;

import java.util.function.Supplier;

import model.Amount;

import topup.TopUpArgs;

/**
 * Kind 2: makes the card top-up screen for the top-up as it is now (args, chosen card, amount); the
 * screen context opens it and hands its result back to TopUpPresenter.
 */
public final class CardLoadTask implements Supplier<Object> {
    public final ScreenContext context;
    public final TopUpArgs args;
    public final SelectedCard card;
    public final Amount amount;
    public final int kind;

    public CardLoadTask(ScreenContext context, TopUpArgs args, SelectedCard card, Amount amount, int kind) {
        this.context = context;
        this.args = args;
        this.card = card;
        this.amount = amount;
        this.kind = kind;
    }

    /**
     * The card top-up confirmation for the top-up as it is now: what to charge (the args' money, the
     * amount the card request asks an order for), to which card, for which wallet.
     */
    @Override
    public Object get() {
        if (kind != 2) {
            throw new IllegalStateException("CardLoadTask kind " + kind + " is not known");
        }
        args.money = utils.MoneyUtils.of(amount.value, amount.currency);
        return new payment.WalletTopUpPresenter(context.appContext, args, card, amount);
    }
}
