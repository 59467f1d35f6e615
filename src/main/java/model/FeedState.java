package model;

import io.reactivex.rxjava3.core.Observable;

/** A feed as a screen holds it: updates is the stream of its new items (app.dispatch5.DispatchAdapter kind 3). */
public final class FeedState {
    public final Observable updates;

    public FeedState(Observable updates) {
        this.updates = updates;
    }
}
