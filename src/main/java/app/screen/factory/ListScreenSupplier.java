/*
 * Turns the stored list into a new screen object on each get call, with the kind choosing the
 * screen class and transition. Kind 0 gives a fading TopUpMethodsViewModel, kind 1 a UrlManager
 * using TO_BOTTOM, and kind 2 an OrderListScreen sliding left to right. Any other kind also gives
 * a UrlManager but leaves its transition unset.
 */
package app.screen.factory;

import screens.OrderListScreen;
import screens.UrlManager;

import app.ui2.TransitionType;

import context.BaseContext;

import payment.TopUpMethodsViewModel;

import java.util.List;
import java.util.function.Supplier;

public final class ListScreenSupplier implements Supplier {
    public final int kind;
    public final ScreenContext owner;
    /**
     * Passed as is to the chosen screen's constructor; this class never reads it.
     */
    public final List items;

    public ListScreenSupplier(ScreenContext ctx, List list, int k) {
        kind = k; owner = ctx; items = list;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                TopUpMethodsViewModel s = new TopUpMethodsViewModel(owner.appContext, items);
                s.transition = TransitionType.FADE;
                return s;
            }
            case 1 -> {
                BaseContext ctx = owner;
                // null check on the owner
                ctx.getClass();
                UrlManager s = new UrlManager(ctx.appContext, items);
                s.transition = TransitionType.TO_BOTTOM;
                return s;
            }
            case 2 -> {
                OrderListScreen s = new OrderListScreen(owner.appContext, items);
                s.transition = TransitionType.LEFT_TO_RIGHT;
                return s;
            }
            // Same as kind 1 but without setting transition, so the UrlManager keeps whatever its
            // constructor set.
            default -> {
                BaseContext ctx = owner;
                ctx.getClass();
                return new UrlManager(ctx.appContext, items);
            }
        }
    }
}
