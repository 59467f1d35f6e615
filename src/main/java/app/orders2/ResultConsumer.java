/*
 * Consumes values for SendMoneyScreen and changes its state directly. One kind copies the
 * profile's currency into the screen and the form on each profile update. The other turns a send's
 * status into the success view, marking the screen as sent, or into the error view. Both reach the
 * view only through the screen's send command.
 */
package app.orders2;

import app.ui.command.TransferFormCommand;
import model.DriverProfile;
import model.SendStatus;
import model.Amount;
import model.CurrencyCode;
import app.tuple.Pair2;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of {@link SendMoneyScreen}: kind 0 takes over the profile's currency,
 * any other kind handles the result of a send.
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final SendMoneyScreen screen;

    public ResultConsumer(SendMoneyScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0 -> {
                // The currency is stored on the screen before it is sent, so later Amounts built
                // by the screen use it.
                CurrencyCode currency = screen.selectedCurrency = ((DriverProfile) screen.presenter().driverProfile).currency;
                screen.send(TransferFormCommand.SET_CURRENCY, currency);
            }
            default -> {
                SendStatus result = (SendStatus) value;
                // On success, sent becomes true, so updateSendEnabled keeps the send button off
                // from then on.
                if (result == SendStatus.SUCCESS) {
                    screen.sent = true;
                    screen.updateSendEnabled();
                    Amount amount = new Amount(screen.amount, screen.selectedCurrency);
                    screen.send(TransferFormCommand.SHOW_SUCCESS_STATUS, new results.TransferResult(amount, screen.transferParams));
                } else {
                    // Any status other than SUCCESS, including null, is shown as an error carrying
                    // the status itself.
                    screen.send(TransferFormCommand.SHOW_ERROR_STATUS, result);
                }
            }
        }
    }
}
