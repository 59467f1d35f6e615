package app.model.holder;

import model.DriverVehicles;

import java.util.Optional;

import bg.f_2;
import result.ResultCallback;

/**
 * Publishes to {@link OfferStreams#state}: {@code kind=0} wraps the value in
 * {@code Optional}, any other kind publishes {@code Optional.empty()}.
 */
public final class OptionalSink implements f_2 {

    public final int kind;
    public final OfferStreams target;

    public OptionalSink(OfferStreams target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Vehicle updates set the state, and any orders emission resets it to empty until the next
     * vehicle update. The latest emission wins.
     */
    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                DriverVehicles event = (DriverVehicles) arg;
                // Optional.of throws if the event is null.
                this.target.state.e(Optional.of(event));
                return;
            }
            default: {
                ResultCallback callbackslot = (ResultCallback) arg;
                this.target.state.e(Optional.empty());
                return;
            }
        }
    }
}
