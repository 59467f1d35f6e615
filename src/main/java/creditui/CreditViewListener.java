package creditui;

import android.app.Activity;

import screenbase.FeatureBase;

/**
 * The toolbar action of a list screen with a back arrow (TransactionsPresenter mode 0): it leaves
 * the screen as the system back does.
 */
public final class CreditViewListener implements Runnable {
    public final FeatureBase flow;

    public CreditViewListener(FeatureBase flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        Activity activity = flow.context.activity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
