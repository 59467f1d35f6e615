package state;

import app.anim.Consumer2;

/** Holds a view's current state, which is handed to each StateCallback (RoutedConsumer kind 6). */
public class StateHolder {
    public Consumer2 state;

    public StateHolder(Consumer2 state) {
        this.state = state;
    }
}
