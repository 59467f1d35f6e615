package model;

import java.util.ArrayList;
import java.util.List;

/**
 * How the channels screen shows the channels: their display order (channel ids, model.Money, in
 * the order the server gives) and whether at least one channel must stay selected.
 */
public final class ChannelConfig {
    public final List<Money> order = new ArrayList<>();
    public boolean selectionRequired;

    /** The position of the channel in the display order, or -1 when the config does not list it. */
    public int positionOf(Object channel) {
        return order.indexOf(channel);
    }
}
