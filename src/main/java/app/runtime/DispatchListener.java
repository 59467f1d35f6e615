package app.runtime;

import android.location.Address;

import app.logging.Logger;
import app.model.LocationResolver;
import app.platform.GeocodingSource;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Stream mappers picked by kind:
 * <ul>
 * <li>22 (ModePresenter's contacts.Callbacks): the contact manager's number as a single of TRUE when it names one (a flat-map step).</li>
 * <li>29 (the platform GeocodingSource): the Android Geocoder's answer (a list of at most one
 * android.location.Address) as the address shown to the driver; an empty answer fails.</li>
 * </ul>
 */
public final class DispatchListener implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public DispatchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 22:
                return io.reactivex.rxjava3.core.Single.just(Boolean.valueOf(!((String) value).trim().isEmpty()));
            case 29: {
                GeocodingSource source = (GeocodingSource) target;
                List<?> addresses = (List<?>) value;
                if (addresses == null || addresses.isEmpty()) {
                    throw new NoSuchElementException("The platform geocoder found no address.");
                }
                LocationResolver resolved = new LocationResolver(addressName((Address) addresses.get(0)));
                ((Logger) source.cache).debug("Geocoded on the platform to " + resolved);
                return resolved;
            }
            default:
                throw new IllegalStateException("DispatchListener kind " + kind + " is not known");
        }
    }

    /** The address's first line, or its street, number and town joined when it has no lines. */
    private static String addressName(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[] {address.getThoroughfare(), address.getSubThoroughfare(), address.getLocality()}) {
            if (part != null && !part.isEmpty()) {
                if (name.length() > 0) {
                    name.append(", ");
                }
                name.append(part);
            }
        }
        return name.length() > 0 ? name.toString() : address.getFeatureName();
    }
}
