package recipients;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the recipient search screen (variant 9).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class RecipientSearchPresenter extends PresenterBase {

    public binding.TextBinding titleText;
    public binding.ActionButtonBinding searchTypeButton;
    public binding.SearchFieldBinding searchField;
    public binding.ImageBinding contactsButton;
    public binding.TextBinding emptyText;
    public binding.ListBinding recipientList;
    public final binding.ActionButtonBinding backButton;
    public final binding.ButtonBinding loadingView;
    public final views.DialogChannel dialogs;

    public RecipientSearchPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.loadingView = new binding.ButtonBinding(this, view -> binding.NamedView.find(view, "loading_view"));
        this.dialogs = new views.DialogChannel(this);
    }
}
