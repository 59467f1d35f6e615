package app.orders2;

import screen.Screen;

/** Picks an order's pickup time; the chosen time goes to the order screen, dispatcher. */
public final class PickupViewModel {
    public final Screen dispatcher;

    public PickupViewModel(Screen dispatcher) {
        this.dispatcher = dispatcher;
    }
}
