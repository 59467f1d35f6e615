package screens;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cards.CardEntry;
import app.cards.SelectedCard;
import app.network.ApiClient;
import app.payments.CardStatus;
import app.payments.DeleteCardResult;
import app.platform.ResultMapper;

import com.lanviren.taxi.driver.R;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The saved cards page (app.screen.factory.ListScreenSupplier kind 2, opened from the credit page's
 * payment methods in CreditCardsActivity) over the wallet's saved cards (their ids). Their details
 * come from the backend; a card the driver hid or one expired is left out (app.platform.ResultMapper
 * kinds 0 and 18). Deleting a card asks the backend; the outcomes fold into one (ResultMapper 22) and
 * a failure is told in the page's message bar. Add card opens the card entry.
 */
public final class OrderListScreen extends screen.Screen {
    /** The ids of the cards the page lists; a deleted card leaves it. */
    public final List cards;
    /** The cards shown, as the filters left them. */
    public final List<CardEntry> shown = new ArrayList<>();

    public OrderListScreen(AppContext appContext, List cards) {
        super(appContext);
        this.cards = cards != null ? new ArrayList(cards) : new ArrayList();
    }

    @Override
    public app.ui.binding.BoundView createView(app.ui.screen.ViewHost host) {
        return new CardListView((RecaptchaHolder) host.activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        load();
    }

    /** Loads the cards' details and shows those the filters keep. */
    private void load() {
        disposables.add(Single.fromCallable(() -> ApiClient.callAsDriver("driver/cards", new JSONObject()).getJSONArray("cards"))
                .subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(this::show, errorHandler));
    }

    private void show(JSONArray details) throws Exception {
        List<CardEntry> entries = new ArrayList<>();
        for (int i = 0; i < details.length(); i++) {
            JSONObject card = details.getJSONObject(i);
            if (cards.contains(card.getString("id"))) {
                entries.add(new CardEntry(new SelectedCard(card.getString("id"), CardStatus.valueOf(card.getString("status")),
                        card.getBoolean("hidden"), card.getString("number"), card.getString("expiry"))));
            }
        }
        shown.clear();
        shown.addAll((List) Observable.fromIterable(entries).filter(new ResultMapper(0)).filter(new ResultMapper(18)).toList().blockingGet());
        if (view instanceof CardListView) {
            ((CardListView) view).render();
        }
    }

    /** Opens the card entry (action.ContextAction kind 22); the card it saves joins the list. */
    public void add() {
        disposables.add(screenContext.router.open(this, new action.ContextAction(screenContext, 22), new helper.ContextCallback(screenContext, 4))
                .subscribe(entry -> {
                    if (((CardFormScreen) entry).cardId != null) {
                        cards.add(((CardFormScreen) entry).cardId);
                        load();
                    }
                }, errorHandler));
    }

    /** Deletes the cards at the backend; the page shows what is left, or tells why it could not. */
    public void delete(List<CardEntry> picked) {
        disposables.add(Observable.fromIterable(picked).map(new ResultMapper(20)).map(id -> {
            try {
                DeleteCardResult result = DeleteCardResult.valueOf(
                        ApiClient.callAsDriver("driver/payments/remove", new JSONObject().put("id", id)).optString("status", "OK"));
                if (result == DeleteCardResult.OK) {
                    app.scheduling.Scheduler.mainThread().scheduleDirect(() -> cards.remove(id));
                }
                return result;
            } catch (IOException e) {
                return DeleteCardResult.ERROR;
            }
        }).toList().map(new ResultMapper(22)).subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(result -> {
                    if (result != DeleteCardResult.OK && view instanceof CardListView) {
                        ((CardListView) view).page.messageView.showMessage(((CardListView) view).page.getString(result == DeleteCardResult.ERROR
                                ? R.string.credit_cards_delete_failed : R.string.credit_cards_delete_active_payments));
                    }
                    load();
                }, errorHandler));
    }

    /** The page's list (credit_cards_list): a row a card, its number and expiry, and its delete button. */
    final class CardListView implements app.ui.binding.BoundView {
        final RecaptchaHolder page;

        CardListView(RecaptchaHolder page) {
            this.page = page;
        }

        @Override
        public Observable<BaseEvent> bind() {
            render();
            page.findViewById(R.id.credit_cards_add).setVisibility(android.view.View.VISIBLE);
            page.findViewById(R.id.credit_cards_add).setOnClickListener(v -> add());
            return Observable.never();
        }

        @Override
        public void reduce(BaseEvent command) {
        }

        void render() {
            LinearLayout list = page.findViewById(R.id.credit_cards_list);
            list.removeAllViews();
            for (CardEntry entry : shown) {
                SelectedCard card = (SelectedCard) entry.card;
                LinearLayout row = new LinearLayout(page);
                TextView text = new TextView(page);
                text.setText(card.primaryValue + "  " + card.secondaryValue);
                Button delete = new Button(page);
                delete.setText(R.string.credit_cards_delete);
                delete.setOnClickListener(v -> delete(List.of(entry)));
                row.addView(text);
                row.addView(delete);
                list.addView(row);
            }
        }
    }
}
