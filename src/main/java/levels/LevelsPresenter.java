package levels;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the driver levels screen (variant 5).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class LevelsPresenter extends modeui.ModeBinding {

    public binding.ListBinding levelList;
    public final binding.ActionButtonBinding backButton;
    public final binding.ActionButtonBinding actionButton;

    public LevelsPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.actionButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "action_button"));
    }
}
