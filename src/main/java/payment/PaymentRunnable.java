/*
 * A Procedure that acts on WalletTopUpPresenter by type. Type 0 closes the top-up page unless the
 * method is one of the two Apple Pay kinds; any other type ends processing, hides progress and
 * re-enables confirm.
 */
package payment;

import domain.TopUpMethod;

import events.WalletTopUpEvent;

import functional.Procedure;

public final class PaymentRunnable implements Procedure {

    public final WalletTopUpPresenter handler;
    public final int type;

    public PaymentRunnable(WalletTopUpPresenter handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final var method = handler.topUpParams.method;
                // The page closes for every method except those two.
                if (method != TopUpMethod.BY_NATIVE_APPLE_PAY && method != TopUpMethod.BY_STRIPE_APPLE_PAY) {
                    handler.finish();
                }
                break;
            }
            default:
                handler.isProcessing = false;
                handler.setState(WalletTopUpEvent.SHOW_PROGRESS, false);
                // isProcessing is cleared first, so confirm is sent true; this undoes
                // WalletPaymentHandler type 3.
                handler.setState(WalletTopUpEvent.ENABLE_CONFIRM, !handler.isProcessing);
                break;
        }
    }

}
