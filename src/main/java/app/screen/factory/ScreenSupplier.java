/*
 * Creates a screen for the stored order on each get call, with the kind choosing the screen class
 * and, for some kinds, its transition. Kinds 1 and 2 build the same PaymentAmountScreen from the
 * order's summary money and an optional snapshot stamp, and differ only in transition. Kind 5 and
 * the default branch both return an OrderFragment.
 */
package app.screen.factory;

import trip.SnapshotData;
import trip.SnapshotHolder;

import model.Money;

import app.orders2.OrderFragment;
import app.orders2.PaymentConfirmPresenter;
import screens.order.RecaptchaHolder;
import screens.ResultCallback;

import app.ui2.TransitionType;

import context.BaseContext;

import offer.OrderPresenter;

import payment.PaymentAmountScreen;

import orders.Order;

import java.util.function.Supplier;

public final class ScreenSupplier implements Supplier {
    public final int kind;
    public final ScreenContext owner;
    public final Order state;

    public ScreenSupplier(ScreenContext ctx, Order s, int k) {
        kind = k; owner = ctx; state = s;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return new OrderPresenter(owner.appContext, state);
            }
            case 1 -> {
                BaseContext ctx = owner;
                // null check on the owner
                ctx.getClass();
                Order o = state;
                // getSummary() must not return null, or this throws before any screen is built.
                Money orderAmt = o.getSummary().money;
                // The snapshot is optional: when details().snapshot is null, or its holder's data
                // is null, the stamp passed on is null. A snapshot that is not a SnapshotHolder
                // throws ClassCastException.
                SnapshotData d = o.details().snapshot == null ? null
                        : ((SnapshotHolder) o.details().snapshot).data;
                PaymentAmountScreen s = new PaymentAmountScreen(ctx.appContext, orderAmt,
                        d != null ? d.stamp : null);
                s.transition = TransitionType.LEFT_TO_RIGHT;
                return s;
            }
            // Identical to kind 1 except that the transition is TO_BOTTOM instead of
            // LEFT_TO_RIGHT.
            case 2 -> {
                BaseContext ctx = owner;
                ctx.getClass();
                Order o = state;
                Money orderAmt = o.getSummary().money;
                SnapshotData d = o.details().snapshot == null ? null
                        : ((SnapshotHolder) o.details().snapshot).data;
                PaymentAmountScreen s = new PaymentAmountScreen(ctx.appContext, orderAmt,
                        d != null ? d.stamp : null);
                s.transition = TransitionType.TO_BOTTOM;
                return s;
            }
            case 3 -> {
                RecaptchaHolder holder = new RecaptchaHolder(owner.appContext, state);
                holder.transition = TransitionType.LEFT_TO_RIGHT;
                return holder;
            }
            // Passes true as PaymentConfirmPresenter's third argument.
            case 4 -> {
                return new PaymentConfirmPresenter(owner.appContext, state, true);
            }
            case 5 -> {
                return new OrderFragment(owner.appContext, state);
            }
            case 6 -> {
                ResultCallback rc = new ResultCallback(owner.appContext, state);
                rc.transition = TransitionType.TO_BOTTOM;
                return rc;
            }
            // Any kind outside 0 to 6 returns an OrderFragment, the same as kind 5.
            default -> {
                return new OrderFragment(owner.appContext, state);
            }
        }
    }
}
