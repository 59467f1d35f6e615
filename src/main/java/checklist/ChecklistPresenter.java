package checklist;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the checklist screen (variant 1).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class ChecklistPresenter extends PresenterBase {

    public binding.ButtonBinding headerView;
    public binding.TextBinding titleText;
    public binding.ActionButtonBinding firstButton;
    public binding.ActionButtonBinding secondButton;
    public binding.ButtonBinding emptyView;
    public binding.ListBinding itemList;
    public final binding.ActionButtonBinding backButton;

    public ChecklistPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
    }
}
