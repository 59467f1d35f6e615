package driver.offer;

import app.model.Location;

import core.AppContext;

import orders.Offer;

/**
 * The screen of one offer. Its model's state holds the location its map centres on: the offer's
 * pickup (app.factory3.DeferredProvider kind 4).
 */
public class OfferFragment extends screen.Screen {
    public final Offer offer;

    public OfferFragment(AppContext appContext, Offer offer) {
        super(appContext);
        this.offer = offer;
    }

    /** The offer's map model, read from the offer now. */
    public Model model() {
        geo.PickupInfo pickup = offer.getPickupInfo();
        return new Model(new State(pickup != null ? pickup.location : offer.estimationOrigin));
    }

    /** What the offer screen shows. */
    public static final class Model {
        public final State state;

        public Model(State state) {
            this.state = state;
        }
    }

    /** The map's state: the location it centres on, or null when the offer has none. */
    public static final class State {
        public final Location location;

        public State(Location location) {
            this.location = location;
        }
    }
}
