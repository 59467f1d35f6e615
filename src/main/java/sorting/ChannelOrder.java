package sorting;

import app.orders2.ChannelsViewModel;

import java.util.Comparator;

import model.ChannelConfig;

/**
 * Sorts channels for display. kind 4 (the channels screen): the channels the configuration lists
 * come first, in its order; the rest follow by id.
 */
public final class ChannelOrder implements Comparator<Object> {
    public final ChannelsViewModel model;
    public final int kind;

    public ChannelOrder(ChannelsViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        ChannelConfig config = model.channelConfig;
        int a = config != null ? config.positionOf(first) : -1;
        int b = config != null ? config.positionOf(second) : -1;
        if (a >= 0 && b >= 0) {
            return Integer.compare(a, b);
        }
        if (a >= 0) {
            return -1;
        }
        if (b >= 0) {
            return 1;
        }
        return String.valueOf(first).compareTo(String.valueOf(second));
    }
}
