package topup;

import app.cards.CardEntry;
import app.network.ApiClient;
import app.payments.CardStatus;
import app.platform.ResultMapper;

import args.MethodAccounts;

import domain.PaymentMethod2;
import domain.UserRef;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.Money;

import org.json.JSONArray;
import org.json.JSONObject;

import wallet.CardDetails;
import wallet.SelectedCard;

/**
 * The payment options of the driver's wallet (PaymentEventConsumer kind 3): the saved cards the
 * balance screen loaded, and the account the backend keeps for a method. A card top-up loads the
 * saved cards' details (loadCards): those it may pay with (neither hidden nor expired) are the card
 * options, kept by account in cardCache (the top-up's CardSelector reads it) and by id in
 * savedCards, whose updates tell the top-up of a load or a pick.
 */
public final class WalletGateway implements PaymentGateway {
    private final List cards;
    /** The driver's accounts by method, the same the top-up's args hold; a picked card goes first. */
    private final MethodAccounts accounts;
    public final data.CardCache cardCache = new data.CardCache();
    public final storage.CardStorage savedCards = new storage.CardStorage();

    public WalletGateway(List cards, MethodAccounts accounts) {
        this.cards = cards;
        this.accounts = accounts;
    }

    /** The card options once loaded (else the saved cards' ids) for the card method; no options for the others. */
    @Override
    public ArrayList listOptions(PaymentMethod2 method, UserRef currency) {
        if (method != PaymentMethod2.BY_CARD || cards == null) {
            return new ArrayList();
        }
        if (savedCards.cards.isEmpty()) {
            return new ArrayList(cards);
        }
        ArrayList options = new ArrayList();
        for (Object card : savedCards.cards.values()) {
            options.add(new CardOption((SelectedCard) card));
        }
        return options;
    }

    /** The driver's account for the method (of that method's kind), as the backend keeps it; an empty one when there is none. */
    @Override
    public Single loadOption(PaymentMethod2 method, UserRef currency) {
        return Single.fromCallable(() -> {
            JSONObject accounts = ApiClient.callAsDriver("driver/wallet", new JSONObject()).getJSONObject("accounts");
            return Money.parse(accounts.optString(method.name()), method.name());
        });
    }

    /** Loads the saved cards' details from the backend; the usable ones become the card options (none while it can't be reached). */
    public Disposable loadCards() {
        return Single.fromCallable(() -> ApiClient.callAsDriver("driver/cards", new JSONObject()).getJSONArray("cards"))
                .subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(this::keep, error -> { });
    }

    private void keep(JSONArray details) throws Exception {
        for (int i = 0; i < details.length(); i++) {
            JSONObject card = details.getJSONObject(i);
            String id = card.getString("id");
            CardEntry entry = new CardEntry(new app.cards.SelectedCard(id, CardStatus.valueOf(card.getString("status")),
                    card.getBoolean("hidden"), card.getString("number"), card.getString("expiry")));
            if (cards.contains(id) && new ResultMapper(0).test(entry) && new ResultMapper(18).test(entry)) {
                JSONObject fee = card.optJSONObject("fee");
                SelectedCard option = new SelectedCard(id, new CardDetails(card.getString("number"), card.getBoolean("cvvRequired"),
                        fee == null ? null : new api.PaymentResult(fee.getLong("amount"), fee.getString("currency"))));
                cardCache.store.cards.put(Money.parse(id), option);
                savedCards.put(id, option);
            }
        }
    }

    /** A card the driver may pick on the card options page: shown by its number; picking it makes it the top-up's card. */
    public final class CardOption implements Runnable {
        public final SelectedCard card;

        CardOption(SelectedCard card) {
            this.card = card;
        }

        @Override
        public void run() {
            accounts.pick(PaymentMethod2.BY_CARD, Money.parse(card.token));
            savedCards.put(card.token, card);
        }

        @Override
        public String toString() {
            return card.maskedNumber();
        }
    }
}
