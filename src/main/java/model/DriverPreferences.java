package model;

import java.util.ArrayList;

/**
 * The settings the driver chooses and the server keeps: the channels to take orders from and
 * whether pre-orders are offered while offline. Screens edit a copy and save it through the
 * settings store.
 */
public final class DriverPreferences {
    /** The channel ids (model.Money) orders come from; null when none were chosen. */
    public ArrayList workingChannels;
    public boolean preordersWhenOffline;

    public DriverPreferences copy() {
        DriverPreferences copy = new DriverPreferences();
        copy.workingChannels = workingChannels != null ? new ArrayList(workingChannels) : null;
        copy.preordersWhenOffline = preordersWhenOffline;
        return copy;
    }
}
