/*
 * Maps a payment order to the result of the presenter's startPayment, using the top-up method
 * given at construction. Type 0 first stores the order id under PAYMENT_ORDER_ID in the
 * tokenizer's preferences; every other type only starts the payment.
 */
package payment;

import domain.TopUpMethod;

import functional.Mapper;

import payments.PaymentOrder;

public final class PaymentMapper implements Mapper {

    public final WalletTopUpPresenter handler;
    public final TopUpMethod paymentMethod;
    public final int type;

    public PaymentMapper(WalletTopUpPresenter handler, TopUpMethod paymentMethod, int type) {
        this.handler = handler;
        this.paymentMethod = paymentMethod;
        this.type = type;
    }

    @Override
    public final Object apply(final Object t) {
        final PaymentOrder currentOrder = (PaymentOrder) t;
        switch (type) {
            case 0: {
                // The id is saved, in its toString form, before startPayment runs, so it is stored
                // even if starting the payment fails.
                handler.tokenizer.preferences.putString("PAYMENT_ORDER_ID", currentOrder.id.toString());
                return handler.startPayment(currentOrder, paymentMethod);
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return handler.startPayment(currentOrder, paymentMethod);
        }
    }

}
