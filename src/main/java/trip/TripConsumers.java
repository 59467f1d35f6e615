/*
 * Runs the action its kind selects on each value. Kind 13 casts the target to a MapController and
 * passes the value, taken as a list of locations, to showRoute; any other kind throws.
 */
package trip;

import app.model.Location;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import map.MapController;

/** Consumers of the trip's streams; kind 13: a route line, drawn on the map. */
public final class TripConsumers implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public TripConsumers(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (kind == 13) {
            ((MapController) target).showRoute((List<Location>) value);
            return;
        }
        throw new IllegalStateException("TripConsumers kind " + kind);
    }
}
