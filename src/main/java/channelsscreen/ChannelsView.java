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
    /** The channel list's rows (a text and a mark each), where the activity has the list. */
    private final recycler.RecyclerWidget rows;

    public ChannelsView(ViewHost host, int kind) {
        super(host, kind);
        this.layout = new ChannelsLayout(this);
        android.view.View list = ((ChannelsLayout) this.layout).channels.widget;
        this.rows = list == null ? null : new recycler.RecyclerWidget(host.activity, list.getId(),
                new helper.ListHelper(com.lanviren.taxi.driver.R.layout.i_warranty_text_view, 1, app.driver.ui.ItemHolderConstructor.INSTANCE), false, null, 0);
    }

    @Override
    protected void apply(BaseEvent command) {
        ChannelsLayout layout = (ChannelsLayout) this.layout;
        switch ((ChannelCommand) command.type) {
            case SHOW_CHANNELS:
                layout.channels.setValue(command.payload);
                showRows((app.ui.command.ChannelsState) command.payload);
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

    /** One row a channel: its name, marked when picked; a tap switches it. */
    private void showRows(app.ui.command.ChannelsState state) {
        if (rows == null) {
            return;
        }
        rows.adapter.binder = (channel, holder) -> {
            boolean on = state.pendingChannels.contains(channel);
            app.driver.ui.ItemTwoViewHolder row = (app.driver.ui.ItemTwoViewHolder) holder;
            row.getFirstView().setTextValue(String.valueOf(channel));
            ((android.widget.ImageView) row.getSecondView().view).setImageResource(on ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            holder.a.setOnClickListener(v -> toggle(channel, !on));
        };
        rows.update(state.availableChannels);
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
