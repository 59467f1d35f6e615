package app.orders2;

import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import api.BookingData;

import app.dispatch5.DispatchAdapter;
import app.driver.credit.CreditSection;
import app.network.ApiClient;
import app.numberformat.CaseMapper;
import app.numberformat.SwitchSupplier;
import app.topup.TopUpRequest;
import app.ui.command.BalanceCommand;
import app.ui.command.FlaggedValue;
import app.util.KeyedValue;

import domain.PaymentMethod;
import domain.PaymentMethod2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import model.Amount;
import model.CurrencyCode;

import org.json.JSONArray;
import org.json.JSONObject;

import topup.TopUpArgs;
import topup.WalletGateway;

/**
 * The steps and handlers of the balance screen (PaymentPresenter), chosen by kind.
 *
 * Kinds 0 to 6 are the top-up chain, each given what the previous one gave: 0 turns the request
 * into the wallet top-up's arguments (the account, the currency), 1 goes on only while there are
 * top-up methods (otherwise the driver is told to add credit in the office), 2 takes the only
 * method or lets the driver pick one (app.numberformat.CaseMapper kind 12, the methods picker;
 * closing it ends the chain), 3 hands the args the gateway that loads the method's payment options,
 * 4 the top-up range the backend sets, 5 opens the top-up screen (app.numberformat.SwitchSupplier
 * kind 18, the amount entry activity) and gives the amount it topped up once it closes, and 6 tells
 * the driver the top-up went through.
 *
 * Kind 8 maps a session update to the booking data the history combines (MultiTypeCallback kind
 * 15): the session's balance, which may be unknown; 9 shows that balance and loads the driver's
 * wallet from the backend, 10 keeps the latest Pix state, 11 shows the credit sections, 12 shows
 * the session's balance again on a refresh and 13 loads the wallet again (the screen back in front).
 */
public final class PaymentEventConsumer implements Function<Object, Object>, Consumer<Object> {
    public final PaymentPresenter presenter;
    public final int kind;
    /** The latest Pix state (kind 10). */
    public Object pix;

    public PaymentEventConsumer(PaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                TopUpRequest request = (TopUpRequest) value;
                TopUpArgs args = new TopUpArgs(null, presenter.accounts, request.method, null, request.currency);
                // The top-up is the signed-in driver's: its balance is that of the wallet the driver owns.
                args.stamp = model.Money.parse(presenter.session().driverInfo.id);
                return Maybe.just(args);
            }
            case 1: {
                List methods = presenter.topUpMethods;
                if (methods == null || methods.isEmpty()) {
                    presenter.sendCommand(BalanceCommand.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION);
                    return Maybe.empty();
                }
                return Maybe.just(value);
            }
            case 2: {
                TopUpArgs args = (TopUpArgs) value;
                List methods = presenter.topUpMethods;
                Single picked = methods.size() == 1 ? Single.just(Optional.of(methods.get(0)))
                        : (Single) new CaseMapper(presenter, 12).apply(methods);
                return picked.flatMapMaybe(method -> ((Optional) method).map(m -> {
                    args.method = (PaymentMethod) m;
                    return Maybe.just(args);
                }).orElse(Maybe.empty()));
            }
            case 3: {
                TopUpArgs args = (TopUpArgs) value;
                args.gateway = new WalletGateway(presenter.creditOptions, presenter.accounts);
                return Maybe.just(args);
            }
            case 4: {
                TopUpArgs args = (TopUpArgs) value;
                args.minValue = presenter.minTopUp;
                args.maxValue = presenter.maxTopUp;
                return Maybe.just(args);
            }
            case 5: {
                TopUpArgs args = (TopUpArgs) value;
                ScreenContext navigator = presenter.navigator;
                Single closed = navigator.router.open(presenter, new SwitchSupplier(18, navigator, args), new ActivityLauncher(navigator, 6));
                return closed.map(new DispatchAdapter(11)).flatMapMaybe(amount -> ((Optional) amount).map(Maybe::just).orElse(Maybe.empty()));
            }
            case 6:
                presenter.sendCommandWithArg(BalanceCommand.SHOW_SUCCESSFUL_TOP_UP_MESSAGE, value);
                return Maybe.just(value);
            case 8:
                return new BookingData(null, presenter.sessionBalance());
            default:
                throw new IllegalStateException("PaymentEventConsumer kind " + kind + " maps nothing");
        }
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (kind) {
            case 9:
                presenter.updateBalance((Amount) ((BookingData) value).data);
                loadWallet();
                return;
            case 13:
                loadWallet();
                return;
            case 10:
                this.pix = value;
                return;
            case 11: {
                // The payout section waits while a payout is pending; the payment methods while
                // the backend has not told them.
                List<KeyedValue> sections = new ArrayList<>();
                for (CreditSection section : CreditSection.values()) {
                    boolean enabled = section == CreditSection.PAYOUT ? presenter.payoutStore.payouts.isEmpty()
                            : section != CreditSection.PAYMENT_METHODS || presenter.creditOptions != null;
                    sections.add(new KeyedValue(section.name(), new FlaggedValue(section, enabled)));
                }
                presenter.sendCommandWithArg(BalanceCommand.SET_ITEMS, sections);
                return;
            }
            case 12:
                presenter.updateBalance(presenter.sessionBalance());
                return;
            default:
                throw new IllegalStateException("PaymentEventConsumer kind " + kind + " handles nothing");
        }
    }

    /**
     * The driver's wallet as the backend keeps it: top-up methods, saved cards, accounts by method and the top-up range.
     * While the backend can't be reached they stay as they were.
     */
    private void loadWallet() throws Exception {
        JSONObject wallet;
        try {
            wallet = ApiClient.callAsDriver("driver/wallet", new JSONObject());
        } catch (IOException e) {
            return;
        }
        CurrencyCode currency = CurrencyCode.valueOf(wallet.getString("currency"));
        List methods = new ArrayList();
        JSONArray names = wallet.getJSONArray("topUpMethods");
        for (int i = 0; i < names.length(); i++) {
            methods.add(PaymentMethod2.valueOf(names.getString(i)));
        }
        List cards = new ArrayList();
        JSONArray saved = wallet.getJSONArray("cards");
        for (int i = 0; i < saved.length(); i++) {
            cards.add(saved.get(i));
        }
        args.MethodAccounts accounts = new args.MethodAccounts();
        JSONObject byMethod = wallet.getJSONObject("accounts");
        for (java.util.Iterator<String> names2 = byMethod.keys(); names2.hasNext(); ) {
            String method = names2.next();
            accounts.add(PaymentMethod2.valueOf(method), currency.getValue(), model.Money.parse(byMethod.getString(method)));
        }
        for (Object card : cards) {
            accounts.add(PaymentMethod2.BY_CARD, currency.getValue(), model.Money.parse(String.valueOf(card)));
        }
        presenter.topUpMethods = methods;
        presenter.accounts = accounts;
        presenter.creditOptions = cards;
        presenter.minTopUp = new Amount(wallet.getLong("minTopUp"), currency);
        presenter.maxTopUp = new Amount(wallet.getLong("maxTopUp"), currency);
    }
}
