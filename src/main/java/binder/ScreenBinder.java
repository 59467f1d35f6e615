/*
 * Connects the top-up screen's widgets in the host activity to its presenter. bind attaches
 * listeners that push TopUpEvents into one shared PublishSubject and returns that subject as the
 * screen's event stream. reduce applies each ScreenEvent command to its matching widget, looking
 * views up by id each time. The subject is hot, so events sent before anyone subscribes are lost.
 */
package binder;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.numberformat.MoneyFormatter;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import binding.AfterTextChange;

import com.lanviren.taxi.driver.R;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.math.BigDecimal;

import model.Amount;

import screenevents.ScreenEvent;

import topupevents.TopUpAction;
import topupevents.TopUpEvent;

/**
 * The top-up screen's view in its host activity: the amount typed (in minor units), Continue, back
 * and Change (a card top-up's card, the account of the others) go to the presenter as topupevents.TopUpEvent; the presenter's
 * commands enable Continue, show the currency, the card, the balance, the fee, the account paid from
 * and the range errors on the amount field.
 */
public final class ScreenBinder implements BoundView {
    public final ViewHost host;
    /**
     * Every listener set in bind feeds this one subject. Subscribers see only the events sent
     * after they subscribe.
     */
    public final PublishSubject<BaseEvent> events = PublishSubject.create();

    public ScreenBinder(ViewHost host) {
        this.host = host;
    }

    @Override
    public Observable<BaseEvent> bind() {
        Activity activity = host.activity;
        EditText amount = activity.findViewById(R.id.enter_amount_amount);
        // Every settled edit sends SET_AMOUNT, including a cleared or unparseable field (which
        // sends 0), so the presenter always holds the latest value.
        amount.addTextChangedListener((AfterTextChange) text -> events.onNext(new TopUpEvent(TopUpAction.SET_AMOUNT, minorUnits(text.toString()))));
        activity.findViewById(R.id.enter_amount_continue).setOnClickListener(view -> events.onNext(new TopUpEvent(TopUpAction.CONTINUE, null)));
        activity.findViewById(R.id.enter_amount_change_card).setOnClickListener(view -> events.onNext(new TopUpEvent(TopUpAction.CHANGE_OPTION, null)));
        activity.findViewById(R.id.back_button).setOnClickListener(view -> events.onNext(new TopUpEvent(TopUpAction.CLOSE, null)));
        // The page is the top-up's: the amount entry's own field and Done (AmountPresenter) stay hidden.
        ((TextView) activity.findViewById(R.id.title_text)).setText(R.string.wallet_top_up_title);
        // Without hiding these, the shared layout would show two amount inputs and two confirm
        // buttons.
        activity.findViewById(R.id.amount_input).setVisibility(android.view.View.GONE);
        activity.findViewById(R.id.done_button).setVisibility(android.view.View.GONE);
        return events;
    }

    /** The typed amount in minor units: "12.5" is 1250; nothing or no number is 0. */
    private static Long minorUnits(String text) {
        try {
            // For " 12.5 ", trimming gives "12.5" and moving the point gives 1250. For "12.345",
            // the result is 1234.5, and longValue drops the fraction, giving 1234. An empty string
            // makes BigDecimal throw, so the method returns 0.
            return new BigDecimal(text.trim()).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public void reduce(BaseEvent command) {
        Activity activity = host.activity;
        Object value = command.payload;
        // A command whose type is not a ScreenEvent fails this cast with ClassCastException.
        // ScreenEvents without a case fall to default and change nothing.
        switch ((ScreenEvent) command.type) {
            case ENABLE_CONTINUE:
                ((Button) activity.findViewById(R.id.enter_amount_continue)).setEnabled((Boolean) value);
                break;
            case SHOW_CARD:
                TextView card = activity.findViewById(R.id.enter_amount_card);
                // A null payload means no card is saved yet. Change is shown either way, so the
                // user can pick or replace one.
                card.setText(value == null ? activity.getString(R.string.top_up_no_card) : ((wallet.SelectedCard) value).maskedNumber());
                card.setVisibility(android.view.View.VISIBLE);
                activity.findViewById(R.id.enter_amount_change_card).setVisibility(android.view.View.VISIBLE);
                break;
            case SET_CURRENCY:
                ((TextView) activity.findViewById(R.id.enter_amount_currencies_label)).setText(String.valueOf(value));
                break;
            case SHOW_ERROR_MINIMAL_VALUE:
                ((EditText) activity.findViewById(R.id.enter_amount_amount)).setError(activity.getString(R.string.top_up_error_minimal_value, new MoneyFormatter().format((Amount) value)));
                break;
            case SHOW_BALANCE:
                ((TextView) activity.findViewById(R.id.enter_amount_balance)).setText(activity.getString(R.string.top_up_balance, new MoneyFormatter().format((Amount) value)));
                break;
            case SHOW_FEE:
                ((TextView) activity.findViewById(R.id.enter_amount_fee)).setText(value == null ? "" : activity.getString(R.string.top_up_fee, new MoneyFormatter().format(value instanceof model.Money ? utils.MoneyUtils.amountOf((model.Money) value) : (Amount) value)));
                break;
            case SHOW_PIX_ACCOUNT:
            // Both account kinds pass their payload straight into the format string, so it is
            // shown in its string form.
            case SHOW_FAWRY_ACCOUNT:
                ((TextView) activity.findViewById(R.id.enter_amount_account)).setText(activity.getString(R.string.top_up_account, value));
                changeAccount(activity);
                break;
            case SHOW_FLOCASH_ACCOUNT:
                ((TextView) activity.findViewById(R.id.enter_amount_account)).setText(activity.getString(R.string.top_up_account, ((topup.AccountInfo) value).name + " " + ((topup.AccountInfo) value).number));
                changeAccount(activity);
                break;
            case SHOW_ERROR_TOP_UP_LIMIT:
                ((EditText) activity.findViewById(R.id.enter_amount_amount)).setError(activity.getString(R.string.top_up_error_limit, new MoneyFormatter().format((Amount) value)));
                break;
            default:
                break;
        }
    }

    /** The account paid from may be changed too: Change opens its details page. */
    private static void changeAccount(Activity activity) {
        // The same button serves cards and accounts, and only its label differs. A click still
        // sends CHANGE_OPTION, set up in bind.
        Button change = activity.findViewById(R.id.enter_amount_change_card);
        change.setText(R.string.top_up_change_account);
        change.setVisibility(android.view.View.VISIBLE);
    }
}
