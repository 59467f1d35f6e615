package model;

import app.model.Location;

import java.util.ArrayList;
import java.util.List;

import protocol.Message;

/** Message 405: the driver's profile as the server keeps it. */
public final class DriverProfile extends Message {
    /** The profile's tariffs; null when there are none. */
    public List tariffs;
    /** Location fixes not later than this are not sent; zero sends all. */
    public long minLocationTime;
    public List features;
    /** The last location the server knows. */
    public Location location;
    public String zoneId;
    public ArrayList channels;
    public String sosPhone;
    /** The currency the driver is paid in. */
    public CurrencyCode currency;

    @Override
    public int getId() {
        return 405;
    }
}
