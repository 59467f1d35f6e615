package app.orders2;

import core.AppContext;
import domain.PayoutStatus;
import screen.Screen;

/** The payout screen: reads the driver's account from its store and shows the payout review status. */
public class PayoutViewModel extends Screen {
    /** The account store the screen reads: data is the current domain.AccountData, null before loading. */
    public static final class AccountStore {
        public volatile Object data;
    }

    private final AccountStore store;
    public PayoutStatus payoutReviewStatus;

    public PayoutViewModel(AppContext appContext, AccountStore store) {
        super(appContext);
        this.store = store;
    }

    public AccountStore store() {
        return store;
    }
}
