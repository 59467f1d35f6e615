package app.account;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The failure of an account operation that the driver is not told of, by kind (the operation): only
 * logged.
 */
public final class AccountFailure implements Consumer<Throwable> {
    public final AccountActions actions;
    public final int kind;

    public AccountFailure(AccountActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    public String operation() {
        switch (kind) {
            case 7: return "Opening the work profile";
            case 8: return "Switching the floating button";
            case 9: return "Opening the channels";
            default: throw new IllegalStateException("No account failure of kind " + kind);
        }
    }

    @Override
    public void accept(Throwable error) {
        actions.logError(operation(), error);
    }
}
