package app.orders2;

import screen.Screen;

/** Shows an order's pickup countdown (TaskDispatcher kind 14, StartedState): the order screen it posts to, dispatcher. */
public interface PickupViewModel {
    Screen getDispatcher();
}
