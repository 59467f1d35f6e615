package handlers;

import app.dispatch3.DriverNavigatorHost;
import app.screen.factory.ScreenContext;
import app.ui2.TransitionType;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;

import java.util.function.Consumer;

import navigation.ActivityNavigator;

/**
 * Opens the activity of a screen the screen context launched, given the screen's code (an
 * Integer); the kind picks the activity. Kind 21: a transaction's details (TransactionsPresenter).
 */
public final class ResultHandler implements Consumer {
    public final ScreenContext owner;
    public final int kind;

    public ResultHandler(ScreenContext owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object arg) {
        int code = (Integer) arg;
        switch (kind) {
            case 21:
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(TransactionDetailsActivity.class, code, TransitionType.LEFT_TO_RIGHT);
                return;
            default:
                throw new IllegalStateException("ResultHandler kind " + kind + " is not known");
        }
    }
}
