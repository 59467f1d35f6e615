package app.orders2;

import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.topup.TopUpRequest;
import app.ui.command.BalanceCommand;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Optional;

import model.Amount;

import topup.TopUpArgs;

/**
 * The steps and handlers of the balance screen (PaymentPresenter), chosen by kind.
 *
 * Kinds 0 to 6 are the top-up chain, each given what the previous one gave: 0 turns the request
 * into the wallet top-up's arguments (the method and the currency), 1 goes on only while there are
 * top-up methods (otherwise the driver is told to add credit in the office), 2 opens the top-up
 * screen (app.numberformat.SwitchSupplier kind 18, the amount entry activity); the top-up then
 * goes on in that screen's presenter (TopUpPresenter), so the chain ends there and kinds 3 to 6
 * never receive a value.
 *
 * Kind 8 maps a session update to the session's balance (an Optional, the balance may be unknown),
 * 9 shows that balance, 10 keeps the latest Pix state, 11 shows the combined history items and 12
 * shows the session's balance again on a refresh.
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
                return Maybe.just(new TopUpArgs(null, null, request.method, null, request.currency));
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
                ScreenContext navigator = presenter.navigator;
                presenter.subscriptions.add(navigator.launch(presenter, new app.numberformat.SwitchSupplier(18, navigator, args), new ActivityLauncher(navigator, 6)).start());
                return Maybe.empty();
            }
            case 8:
                return Optional.ofNullable(presenter.sessionBalance());
            default:
                throw new IllegalStateException("PaymentEventConsumer kind " + kind + " maps nothing");
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 9:
                presenter.updateBalance((Amount) ((Optional) value).orElse(null));
                return;
            case 10:
                this.pix = value;
                return;
            case 11:
                if (value instanceof List) {
                    presenter.sendCommandWithArg(BalanceCommand.SET_ITEMS, value);
                }
                return;
            case 12:
                presenter.updateBalance(presenter.sessionBalance());
                return;
            default:
                throw new IllegalStateException("PaymentEventConsumer kind " + kind + " handles nothing");
        }
    }
}
