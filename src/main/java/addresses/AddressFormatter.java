package addresses;

import route.RoutePoint;

/** Formats a trip point for the lists: its address, or its coordinates when it has none. */
public final class AddressFormatter {

    public FormattedAddress format(RoutePoint point) {
        if (point == null) {
            return new FormattedAddress("");
        }
        String address = point.address;
        if (address != null && !address.trim().isEmpty()) {
            return new FormattedAddress(address.trim());
        }
        return new FormattedAddress(point.coordinates != null ? point.coordinates.latitude + ", " + point.coordinates.longitude : "");
    }

    /** A formatted address. */
    public static final class FormattedAddress {
        private final String text;

        public FormattedAddress(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
