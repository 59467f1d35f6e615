package transfer;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the send money screen (variant 11).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class TransferPresenter extends sendmoney.SendMoneyLayout {

    public binding.TextBinding titleText;
    public binding.TextBinding subtitleText;
    public binding.TextBinding recipientName;
    public binding.TextBinding recipientPhone;
    public binding.AmountInputBinding amountInput;
    public binding.SearchFieldBinding notesField;
    public binding.TextBinding hintText;
    public binding.ActionButtonBinding sendButton;
    public final binding.ActionButtonBinding backButton;
    public final binding.ButtonBinding loadingView;
    public final views.DialogChannel dialogs;

    public TransferPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.loadingView = new binding.ButtonBinding(this, view -> binding.NamedView.find(view, "loading_view"));
        this.dialogs = new views.DialogChannel(this);
    }
}
