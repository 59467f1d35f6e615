package model;

import messages.DriverInfo;

/** The driver's info as message 144 carries it, with the vehicle in use. */
public final class DriverState extends DriverInfo {
    public DriverVehicle vehicle;
    public WorkProfile workProfile;
    /** The channel ids (model.Money) the driver may take orders from (the channels screen lists them); null when unknown. */
    public java.util.ArrayList availableChannels;
}
