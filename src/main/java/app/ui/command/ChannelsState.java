package app.ui.command;

import java.util.List;
import java.util.Set;

/**
 * What the channels view shows: the channel settings (a model.ChannelConfig), the channels the
 * driver may pick and the ones picked but not yet saved.
 */
public final class ChannelsState {

    public final Object config;
    public final List availableChannels;
    public final Set pendingChannels;

    public ChannelsState(Object config, List availableChannels, Set pendingChannels) {
        this.config = config;
        this.availableChannels = availableChannels;
        this.pendingChannels = pendingChannels;
    }
}
