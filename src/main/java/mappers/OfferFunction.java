package mappers;

import app.util.KeyedValue;

import geo.AddressPoint;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import model.RouteInfo;

import util.PickupUpdate;

/**
 * Steps of the incoming offer's streams, picked by kind.
 * <ul>
 * <li>3: passes the route estimation requests of the presenter's state stream: a KeyedValue of
 * origin and destination (from a location update) or a PickupUpdate (from the offer view).</li>
 * <li>4: turns a request into the KeyedValue of its origin and its destination's RouteInfo; a
 * PickupUpdate's address point becomes the RouteInfo (null without one).</li>
 * <li>5: turns the estimation source's dropoff state into a Maybe of the dropoff (empty when there
 * is none).</li>
 * </ul>
 */
public final class OfferFunction implements Function, Predicate {
    public final int kind;

    public OfferFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 3) {
            return value instanceof KeyedValue || value instanceof PickupUpdate;
        }
        throw new IllegalStateException("OfferFunction has no predicate kind " + kind);
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4: {
                if (value instanceof KeyedValue) {
                    return value;
                }
                PickupUpdate update = (PickupUpdate) value;
                RouteInfo destination = null;
                if (update.address instanceof AddressPoint) {
                    AddressPoint point = (AddressPoint) update.address;
                    destination = new RouteInfo();
                    destination.point = point.point;
                    destination.label = point.title;
                }
                return new KeyedValue(update.location, destination);
            }
            case 5:
                if (value instanceof Optional) {
                    Optional optional = (Optional) value;
                    return optional.isPresent() ? Maybe.just(optional.get()) : Maybe.empty();
                }
                return value != null ? Maybe.just(value) : Maybe.empty();
            default:
                throw new IllegalStateException("OfferFunction has no kind " + kind);
        }
    }
}
