package app.location;

import java.util.Set;

/** Told by a FeatureResolver what is still missing for location tracking. */
public interface LocationFeatureHandler {
    /** The permission must be asked; the handler runs the request when the driver agrees to be asked. */
    void requestLocationPermission(Runnable request);

    /** The missing features changed; true when the handler took them. */
    boolean onFeaturesChanged(Set<?> features, boolean showSecondaryAction);
}
