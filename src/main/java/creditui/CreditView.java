package creditui;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;
import binding.ValueBinding;
import binding.ViewBinding;

import widgets.ActionButton;

/**
 * The view state of a list screen with a toolbar (the jobs list, TransactionsPresenter mode 0):
 * the toolbar's icon, the title, the progress, the description under it and the toolbar's action
 * button. The flow that builds the state assigns the bindings.
 */
public abstract class CreditView extends PresenterBase {
    public ValueBinding toolbar;
    public TextBinding titleLabel;
    public ViewBinding progress;
    public TextBinding descriptionLabel;
    public final ActionButton actionButton = new ActionButton();

    protected CreditView(PresenterHost host) {
        super(host);
    }
}
