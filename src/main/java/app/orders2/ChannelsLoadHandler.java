/*
 * Loads the working-channels screen from settings, or logs a failed save, depending on the index
 * fixed at construction. Index 0 copies the available channels, the stored working channels and
 * the account's channel config from the settings store into ChannelsViewModel. It starts the
 * editable pending set as a copy of the stored set, sorts the list and posts it to the view. Any
 * other index treats its input as a Throwable and logs it.
 */
package app.orders2;

import app.ui.command.ChannelCommand;
import app.ui.command.ChannelsState;
import model.Account;
import model.DriverPreferences;
import model.DriverState;
import settings.SettingsStore;
import sorting.ChannelOrder;

import java.util.ArrayList;
import java.util.HashSet;
import io.reactivex.rxjava3.functions.Consumer;

public final class ChannelsLoadHandler implements Consumer {
    /**
     * ChannelsViewModel passes 0 when subscribing to settings changes and 1 when it needs an error
     * consumer for the save.
     */
    public final int index;
    public final ChannelsViewModel viewModel;

    public ChannelsLoadHandler(ChannelsViewModel channelsViewModel, int i) {
        index = i;
        viewModel = channelsViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (index) {
            case 0:
                {
                    ChannelsViewModel model = this.viewModel;
                    SettingsStore store = model.settings();
                    ArrayList available = ((DriverState) store.state).availableChannels;
                    // A null list becomes an empty list, so the sort below and the view never
                    // receive null.
                    model.availableChannels = available == null ? new ArrayList<>() : available;
                    ArrayList saved;
                    model.selectedChannels = new HashSet<>((saved = ((DriverPreferences) store.preferences).workingChannels) == null ? new ArrayList() : saved);
                    model.channelConfig = ((Account) store.account).channelSettings.config;
                    // The pending set is a separate copy, so toggles change only it, and the done
                    // event can compare it with selectedChannels to detect edits.
                    model.pendingChannels = new HashSet<>(model.selectedChannels);
                    model.availableChannels.sort(new ChannelOrder(model, 4));
                    // The view gets the pending set, so each reload shows the stored selection
                    // again.
                    model.postCommandWithData(ChannelCommand.SHOW_CHANNELS, new ChannelsState(model.channelConfig, model.availableChannels, model.pendingChannels));
                    return;
                }
            default:
                {
                    Throwable error = (Throwable) o;
                    this.viewModel.logger.error("Error on enable working channels.", error);
                    return;
                }
        }
    }
}
