/*
 * Runs one of the two completion steps of a working-channels save, chosen by index.
 * ChannelsViewModel uses index 0 as the doFinally action, which hides progress after success or
 * failure. It uses index 1 as the success callback, which marks the screen as finishing and closes
 * it.
 */
package app.orders2;

import app.ui.command.ChannelCommand;
import io.reactivex.rxjava3.functions.Action;

public final class ChannelsSaveAction implements Action {
    public final int index;
    public final ChannelsViewModel viewModel;

    public ChannelsSaveAction(ChannelsViewModel channelsViewModel, int i) {
        index = i;
        viewModel = channelsViewModel;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                {
                    ChannelCommand command = ChannelCommand.SHOW_PROGRESS;
                    Boolean visible = Boolean.FALSE;
                    this.viewModel.postCommandWithData(command, visible);
                    return;
                }
            default:
                {
                    ChannelsViewModel model = this.viewModel;
                    model.finishRequested = true;
                    model.finish();
                    return;
                }
        }
    }
}
