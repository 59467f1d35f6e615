/*
 * Callback and Condition for PaymentCodeViewModel, with behaviour picked by type. As a callback,
 * type 0 takes a newly created payment order and restarts the code timer, type 1 runs when that
 * timer fires, and any other type maps the paid details and closes the page. As a condition, type
 * 2 matches a notification's order id against the model's current order id, and every other type
 * reports codeExpired. It writes the model's fields directly, so it shares that state with the
 * model's own methods.
 */
package payment;

import domain.ApiPaymentType;
import domain.PaymentDetails;
import domain.PaymentNotification;

import events.CodeActionType;
import events.PaymentCodeEvent;

import fawry.FawryPayment;

import functional.Callback;
import functional.Condition;

import payments.PaymentOrder;

import pix.PixPayment;

public final class ConsumerAdapter implements Callback, Condition {

    public final PaymentCodeViewModel model;
    public final int type;

    public ConsumerAdapter(PaymentCodeViewModel model, int type) {
        this.model = model;
        this.type = type;
    }

    @Override
    public void accept(final Object paymentResult) {
        switch (type) {
            case 0:
                final PaymentOrder newPayment = (PaymentOrder) paymentResult;
                // The id is stored first so that notifications tested by type 2 match the new
                // order rather than the previous one.
                model.paymentOrderId = newPayment.id;
                model.setState(PaymentCodeEvent.SET_ACTION_TYPE, CodeActionType.COPY_CODE_TO_CLIPBOARD);
                model.restartTimer();
                // The new code (Fawry or Pix) is pushed to the screen at once.
                if (model.paymentType == ApiPaymentType.BY_FAWRY) {
                    // The same result object is cast to FawryPayment or PixPayment according to
                    // the model's payment type; other types keep the old code.
                    model.paymentCode = ((FawryPayment) paymentResult).code;
                    model.setState(PaymentCodeEvent.SET_CODE, model.paymentCode);
                } else if (model.paymentType == ApiPaymentType.BY_PIX) {
                    model.paymentCode = ((PixPayment) paymentResult).code;
                    model.setState(PaymentCodeEvent.SET_CODE, model.paymentCode);
                }
                break;
            case 1:
                // Clearing the flag makes the default test branch return false until restartTimer
                // sets it again.
                model.codeExpired = false;
                model.setState(PaymentCodeEvent.SET_ACTION_TYPE, CodeActionType.REGENERATE_CODE);
                break;
            default:
                final PaymentDetails paymentMethod = (PaymentDetails) paymentResult;
                // Only ordinals 2 and 8 map the details; for any other type, paymentResult keeps
                // its earlier value when finish runs.
                switch (model.paymentType.ordinal()) {
                    case 2:
                        model.paymentResult = model.fawryMapper.map(paymentMethod);
                        break;
                    case 8:
                        model.paymentResult = model.pixMapper.map(paymentMethod);
                        break;
                    default:
                }
                model.finish();
                break;
        }
    }

    @Override
    public boolean test(final Object notification) {
        switch (type) {
            case 2:
                final var order = ((PaymentNotification) notification).order;
                // Only a notification whose order id equals the stored paymentOrderId passes, so
                // notifications for replaced orders are ignored.
                return order.id.equals(model.paymentOrderId);
            default:
                return model.codeExpired;
        }
    }
}
