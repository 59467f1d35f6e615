package app.account.requests;

import app.account.AccountActions;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The failure of an account operation the driver started, by kind (the operation): logged and shown
 * to the driver.
 */
public final class AccountErrorHandler implements Consumer<Throwable> {
    public final AccountActions actions;
    public final int kind;

    public AccountErrorHandler(AccountActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    public String operation() {
        switch (kind) {
            case 11: return "Deleting the account";
            case 15: return "Contacting support";
            case 17: return "Opening the background restrictions";
            case 18: return "Opening the subscription details";
            case 23: return "Opening the user info";
            case 25: return "Opening the vehicle info";
            case 26: return "Opening the documents";
            default: throw new IllegalStateException("No account error handler of kind " + kind);
        }
    }

    @Override
    public void accept(Throwable error) {
        actions.showError(operation(), error);
    }
}
