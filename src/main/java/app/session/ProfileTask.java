/*
 * Runnable for a session. Its default kind recomputes whether geocoding is enabled from the driver
 * profile's capabilities and writes the result into the route handler's geocoder config, while
 * kind 0 does nothing.
 */
package app.session;

import app.core.RouteHandler;

import model.DriverProfile;
import app.dispatch3.DriverSessionPresenter;

import app.geo.GeocoderConfig;

import app.model.Capability;

import app.platform.GeocodingSource;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public final class ProfileTask implements Runnable
{
    public final int kind;
    public final SessionImpl owner;

    public ProfileTask(SessionImpl sessionImpl, int i)
    {
        kind = i;
        owner = sessionImpl;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        default:
            RouteHandler routeHandler = (RouteHandler) owner.routeHandler;
            ArrayList capabilities = ((DriverProfile) ((DriverSessionPresenter) owner.presenter).driverProfile).capabilities;
            Collection required = Arrays.asList(new Capability[] {
                Capability.GEOCODE
            });
            // Geocoding is enabled only if the profile grants every required capability.
            boolean flag = true;
            // The required list always holds exactly one entry here, so this check always passes
            // and only the profile's capabilities decide the result.
            if (!CollectionUtils.isNullOrEmpty(required))
            {
                // A profile with null or empty capabilities disables geocoding.
                if (CollectionUtils.isNullOrEmpty(capabilities))
                {
                    flag = false;
                } else
                {
                    // Membership is tested against a set built from the profile. For example,
                    // capabilities [GEOCODE, OTHER] give true, while [OTHER] gives false at the
                    // first missing entry.
                    HashSet granted = new HashSet(capabilities);
                    for (Object capability : required)
                    {
                        if (!granted.contains(capability))
                        {
                            flag = false;
                            break;
                        }
                    }
                }
            }
            ((GeocoderConfig) ((GeocodingSource) routeHandler.delegate).source).enabled = flag;
            return;

        case 0:
            // Nothing to do for this kind.
            return;
        }
    }
}
