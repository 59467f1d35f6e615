/*
 * Holds the public binding slots of the account screen, all null until something assigns them.
 * OperationResultMapper writes a yes/no answer into balanceStore and uses secondaryAction and
 * primaryAction as keys into its owner's state map.
 */
package app.account.ui;

import app.ui.binding.BasePresenter;

import binding.ButtonBinding;
import binding.FieldBinding;
import binding.PresenterHost;
import binding.SourceBinding;
import binding.TextBinding2;

public final class AuthViewModel extends BasePresenter {
    public AuthViewModel(PresenterHost host) {
        super(host);
    }
    public binding.SwitchBinding paymentSource;
    public ButtonBinding verificationState;
    public TextBinding2 sessionStore;
    public FieldBinding secondaryAction;
    public TextBinding2 cardStore;
    public FieldBinding formState;
    public TextBinding2 balanceStore;
    public TextBinding2 profileStore;
    public SourceBinding recipientSource;
    public FieldBinding primaryAction;
}
