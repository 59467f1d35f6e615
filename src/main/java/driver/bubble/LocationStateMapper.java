/*
 * Maps each location-provider change notice to a runtime event that describes the current state of
 * one provider: GPS for kind 0, network for any other kind. The notice itself is not inspected.
 * The state is read from LocationProviders when the mapping runs, so the event reflects the
 * provider state at that moment.
 */
package driver.bubble;

import app.wiring.ProviderChange;
import location.LocationProviders;
import protocol.RuntimeEvent;
import io.reactivex.rxjava3.functions.Function;

public final class LocationStateMapper implements Function {
    public final int kind;
    public final LocationProviders locationProvider;

    public LocationStateMapper(LocationProviders locationProviders, int i) {
        this.kind = i;
        this.locationProvider = locationProviders;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        ProviderChange providerChange = (ProviderChange) obj;
        switch (i) {
            case 0:
                return this.locationProvider.isGpsEnabled() ? RuntimeEvent.GPS_TURN_ON : RuntimeEvent.GPS_TURN_OFF;
            default:
                return this.locationProvider.isNetworkEnabled() ? RuntimeEvent.NETWORK_TURN_ON : RuntimeEvent.NETWORK_TURN_OFF;
        }
    }
}
