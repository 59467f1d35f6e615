package paymentstatus;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the payment status screen (variant 8).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class PaymentStatusPresenter extends PresenterBase {

    public binding.TextBinding amountText;
    public binding.ValueBinding statusView;
    public binding.TextBinding descriptionText;
    public binding.BadgeBinding statusBadge;
    public binding.ValueBinding tipSlider;
    public binding.ActionButtonBinding tipsButton;
    public final binding.ActionButtonBinding actionButton;

    public PaymentStatusPresenter(PresenterHost host) {
        super(host);
        this.actionButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "payment_status_action"));
    }
}
