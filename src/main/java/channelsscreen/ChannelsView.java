package channelsscreen;

import app.ui.command.ChannelCommand;
import app.ui.screen.ViewHost;

import core.BaseEvent;

import events.ChannelAction;
import events.ChannelEvent;

import view.ScreenView;

/**
 * The channels view (app.orders2.ChannelsViewModel): the channels the driver may take orders
 * from, each with a switch, and the done button.
 */
public final class ChannelsView extends ScreenView {
    /** Whether Back shows as a cross (the screen was opened as a step, not from the menu). */
    public boolean backAsCross;

    public ChannelsView(ViewHost host, int kind) {
        super(host, kind);
        this.layout = new ChannelsLayout(this);
    }

    @Override
    protected void apply(BaseEvent command) {
        ChannelsLayout layout = (ChannelsLayout) this.layout;
        switch ((ChannelCommand) command.type) {
            case SHOW_CHANNELS:
                layout.channels.setValue(command.payload);
                break;
            case SHOW_PROGRESS:
                layout.progress.setVisible(Boolean.TRUE.equals(command.payload));
                layout.doneButton.setEnabled(!Boolean.TRUE.equals(command.payload));
                break;
            default:
                backAsCross = Boolean.TRUE.equals(command.payload);
                layout.backButton.setValue(backAsCross ? icons.icon("CLOSE") : icons.icon("ARROW_LEFT"));
                break;
        }
    }

    /** The driver switched a channel on or off. */
    public void toggle(Object channel, boolean on) {
        emit(new ChannelEvent(ChannelAction.SWITCH_CHANNEL, new O9.a_2(channel, on)));
    }

    /** Back. */
    public void back() {
        emit(new ChannelEvent(ChannelAction.EXIT, null));
    }
}
