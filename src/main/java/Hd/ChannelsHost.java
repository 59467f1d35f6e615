package Hd;

/**
 * The screen where the driver picks the working channels (DriverSelectChannelsActivity).
 */
public interface ChannelsHost {
}
