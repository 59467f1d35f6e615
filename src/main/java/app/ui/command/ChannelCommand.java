package app.ui.command;

/**
 * Commands the channels presenter sends to its view.
 */
public enum ChannelCommand {
    SHOW_CHANNELS,
    SHOW_PROGRESS,
    SHOW_BACK_AS_CROSS
}
