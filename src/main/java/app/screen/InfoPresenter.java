package app.screen;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the guide page (ScreenFeature variant 0): its message and rows.
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class InfoPresenter extends layouts.GuideLayout {

    public binding.TextBinding messageText;
    public binding.RowsBinding rows;
    public final binding.ActionButtonBinding backButton;

    public InfoPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
    }
}
