package channelsscreen;

import view.ScreenView;

import widgets.ViewProperty;

/** The parts of the channels view, each on the widget of its name in activity_driver_select_channels. */
public final class ChannelsLayout {
    public final ViewProperty backButton;
    public final ViewProperty title;
    public final ViewProperty description;
    public final ViewProperty doneButton;
    public final ViewProperty doneLabel;
    public final ViewProperty progress;
    /** The channels shown (an app.ui.command.ChannelsState). */
    public final ViewProperty channels;

    public ChannelsLayout(ScreenView view) {
        backButton = view.property("backButton");
        title = view.property("select_channels_title");
        description = view.property("select_channels_description");
        doneButton = view.property("select_channels_done");
        doneLabel = view.property("select_channels_done");
        progress = view.property("progress");
        progress.setVisible(false);
        channels = view.property("select_channels_list");
    }
}
