package subscription;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the subscription details screen (variant 14).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class SubscriptionPresenter extends PresenterBase {

    public binding.TextBinding noSubscriptionText;
    public binding.ButtonBinding currentBlock;
    public binding.TextBinding currentTitle;
    public binding.TextBinding currentCount;
    public binding.RowsBinding currentRows;
    public binding.ButtonBinding nextBlock;
    public binding.TextBinding nextStartText;
    public binding.TextBinding nextCount;
    public binding.RowsBinding nextRows;
    public final binding.ActionButtonBinding backButton;

    public SubscriptionPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
    }
}
