/*
 * Callback and Mapper for WalletTopUpPresenter, with behaviour picked by type. As a callback, type
 * 0 shows the payment info with an optional fee, type 1 stores a created wallet's id or reports a
 * setup failure, type 3 starts the processing state, and type 4 handles a successful top-up. Any
 * other type treats its input as an error and picks an error kind. As a mapper, it turns a payment
 * order into a wallet top-up request and emits TopUpCompleted once that request completes. It
 * reads and writes the presenter's fields directly.
 */
package payment;

import analytics.Analytics;

import conversions.Converters;

import domain.ApiError;
import domain.ErrorCode;
import domain.TopUpMethod;
import domain.WalletSetupResult;

import events.PaymentInfo;
import events.TopUpErrorKind;
import events.WalletTopUpEvent;

import functional.Callback;
import functional.Mapper;

import model.Money;

import payments.PaymentOrder;
import payments.SavedCard;

import io.reactivex.rxjava3.core.Maybe;

import results.TopUpCompleted;

import topup.TopUpRequest;

import utils.MoneyUtils;

import wallet.WalletInteractor;

import walletops.WalletResultHandler;

import java.util.Optional;

public final class WalletPaymentHandler implements Callback, Mapper {

    public final WalletTopUpPresenter handler;
    public final int type;

    public WalletPaymentHandler(WalletTopUpPresenter handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void accept(final Object paymentData) {
        switch (type) {
            case 0: {
                // An empty fee Optional becomes a null fee in PaymentInfo, which
                // BiFunctionMapper's confirmEvent then passes to MoneyUtils.amountOf.
                handler.setState(WalletTopUpEvent.SHOW_PAYMENT_INFO, new PaymentInfo(handler.balance, ((Optional<Money>) paymentData).orElse(null), handler.selectedCard, handler.topUpParams.method));
                break;
            }
            case 1: {
                final WalletSetupResult result = (WalletSetupResult) paymentData;
                if (result.success) {
                    // Only a success stores walletId; a failure leaves the earlier value in place.
                    handler.topUpParams.walletId = result.walletId;
                } else {
                    Analytics.track("Wallet_SetupError");
                    handler.sendEvent(WalletTopUpEvent.NOTIFY_ERROR_ON_CREATE_WALLET);
                }
                break;
            }
            case 3: {
                // isProcessing is set before ENABLE_CONFIRM, so confirm is sent false;
                // PaymentRunnable's default type undoes this.
                handler.isProcessing = true;
                handler.setState(WalletTopUpEvent.SHOW_PROGRESS, true);
                handler.setState(WalletTopUpEvent.ENABLE_CONFIRM, !handler.isProcessing);
                break;
            }
            case 4: {
                Analytics.track("Wallet_CardTopupSuccess");
                // result is set before finish, with the amount topped up (the credit page's success message).
                handler.topUpParams.value = handler.balance;
                handler.result = true;
                // The status page tells the amount and how it was paid, over the credit page.
                handler.paymentUseCase.launch(handler, () -> new TopUpStatusPresenter(handler.appContext, new app.wallet.event.TopUpStatus(handler.balance,
                        payments.PaymentMethod.valueOf(((Enum) handler.topUpParams.method).name()), handler.selectedCard)), new app.dispatch5.NavigateToActivityConsumer(handler.paymentUseCase, 2)).start();
                // The page closes after the status page has been started.
                handler.finish();
                break;
            }
            default: {
                final var error = (Throwable) paymentData;
                // The selected top-up method is logged with the error.
                handler.logger.warn(error, "Error on topUp wallet by {}", new Object[]{handler.topUpParams.method});
                Analytics.track("Wallet_CardTopupFailure");

                var errorCode = TopUpErrorKind.COMMON;
                // The kind stays COMMON unless the error is a TopUpRejectedException whose list
                // holds an INVALID_PHONE_NUMBER error; the first match ends the scan.
                if (error instanceof TopUpRejectedException) {
                    final var rejectedException = (TopUpRejectedException) error;
                    if (rejectedException.errors != null && !rejectedException.errors.isEmpty()) {
                        for (final Object item : rejectedException.errors) {
                            if (((ApiError) item).code == ErrorCode.INVALID_PHONE_NUMBER) {
                                errorCode = TopUpErrorKind.INVALID_PHONE_NUMBER;
                                break;
                            }
                        }
                    }
                }

                handler.setState(WalletTopUpEvent.SHOW_ERROR_ON_TOP_UP, errorCode);
                break;
            }
        }
    }

    @Override
    public Object apply(final Object t) {
        final PaymentOrder newPayment = (PaymentOrder) t;
        final WalletInteractor interactor = handler.interactor;
        // The order's amount and currency are converted and combined into one Money value.
        final Money amount = MoneyUtils.of(Converters.convert(newPayment.amount), Converters.convert(newPayment.currency));
        final SavedCard selectedCard = handler.selectedCard;
        // With no card selected, the token is null.
        final String cardToken = selectedCard != null ? selectedCard.getToken() : null;
        final TopUpMethod method = handler.topUpParams.method;
        // TopUpCompleted is emitted only after the request's chain completes; an error ends the
        // Maybe without it.
        return interactor.execute(handler, new TopUpRequest(interactor, method, amount, cardToken), new WalletResultHandler(interactor, 2))
                .andThen(Maybe.just(TopUpCompleted.INSTANCE));
    }

}
