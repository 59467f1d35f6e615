package model;

/**
 * The signed-in driver's account as the screens read it from the settings store: the driver's
 * name, the channel the account belongs to, and the channel settings.
 */
public final class Account {
    public String name;
    /** The account's own channel (its id); the search screen keeps it to match results. */
    public Money channel;
    public final ChannelSettings channelSettings = new ChannelSettings();

    /** The settings of the channels the driver takes orders from. */
    public static final class ChannelSettings {
        public ChannelConfig config = new ChannelConfig();
    }
}
