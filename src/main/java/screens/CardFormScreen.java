package screens;

import android.widget.EditText;

import app.event.EventHandler;
import app.network.ApiClient;

import com.lanviren.taxi.driver.R;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import org.json.JSONObject;

/**
 * The entry of a new payment card (AddCreditCardActivity), which action.ContextAction kind 22
 * opens: the card's number, its spaces dropped and at most 19 digits kept (app.event.EventHandler
 * role 17), and its expiry (MM/YY). Save keeps the card with the backend, which gives it an id, and
 * closes the entry; a card the backend refuses is told in the page's message bar.
 */
public final class CardFormScreen extends screen.Screen {
    /** The id the backend gave the saved card; null until it is saved. */
    public String cardId;

    public CardFormScreen(AppContext appContext) {
        super(appContext);
    }

    @Override
    public app.ui.binding.BoundView createView(app.ui.screen.ViewHost host) {
        RecaptchaHolder page = (RecaptchaHolder) host.activity;
        return new app.ui.binding.BoundView() {
            @Override
            public Observable<BaseEvent> bind() {
                page.findViewById(R.id.add_credit_card_save).setOnClickListener(v -> save(page,
                        ((EditText) page.findViewById(R.id.add_credit_card_number)).getText().toString(),
                        ((EditText) page.findViewById(R.id.add_credit_card_expiry)).getText().toString()));
                return Observable.never();
            }

            @Override
            public void reduce(BaseEvent command) {
            }
        };
    }

    /** Saves the card with the backend and closes the entry, or tells the page why it could not. */
    void save(RecaptchaHolder page, String number, String expiry) {
        String digits = ((Optional<String>) new EventHandler(17).apply(Optional.of(number))).orElse("");
        disposables.add(Single.fromCallable(() -> ApiClient.callAsDriver("driver/cards/add",
                        new JSONObject().put("number", digits).put("expiry", expiry)).getString("id"))
                .subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(id -> {
                    cardId = id;
                    finish(true);
                }, error -> page.messageView.showMessage(page.getString(R.string.add_credit_card_refused))));
    }
}
