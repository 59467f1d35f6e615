package channelsscreen;

import view.ScreenView;

import widgets.ViewProperty;

/** The parts of the channels view. */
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
        title = view.property("title");
        description = view.property("description");
        doneButton = view.property("doneButton");
        doneLabel = view.property("doneLabel");
        progress = view.property("progress");
        progress.setVisible(false);
        channels = view.property("channels");
    }
}
