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
    /** What the server lets the profile do (app.model.Capability); null when nothing. */
    public ArrayList capabilities;
    /** The last location the server knows. */
    public Location location;
    public String zoneId;
    public ArrayList channels;
    public String sosPhone;
    /** A vehicle is saved only with its photo (the app's config, model.AppConfig.requireImage). */
    public boolean vehicleImageRequired;
    /** The driver has a subscription (app.settings.DriverSettings.enabled). */
    public boolean subscriptionsEnabled;
    /** The driver works on credit: the side menu shows its credit item (credit.CreditConfig). */
    public boolean creditEnabled;
    /** The areas a driver may work in. */
    public ArrayList workAreas;
    /** The server's clock when it sent the profile, in ms since the epoch; null when not sent. */
    public Long serverTime;
    /** The entries the side menu shows besides its fixed ones. */
    public ArrayList menuItems;
    /** The currency the driver is paid in. */
    public CurrencyCode currency;
    /** The fleet (taxi company) the driver works for; its phone is among the SOS phones. */
    public Fleet fleet;

    @Override
    public int getId() {
        return 405;
    }
}
