/*
 * Serves as an offer filter and as a consumer for account and logout streams; the kind set at
 * construction picks the accept branch, and test ignores the kind.
 */
package driver.bubble;

import app.events.AccountEvent;
import app.session.SessionContext;
import lifecycle.AppVisibility;
import orders.Offer;
import sync.RefreshController;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public final class LogoutGuard implements Predicate, Consumer {
    public final int kind;
    public final SessionContext context;

    public LogoutGuard(SessionContext sessionContext, int i) {
        this.kind = i;
        this.context = sessionContext;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                AccountEvent accountEvent = (AccountEvent) obj;
                RefreshController refreshController = this.context.refresh;
                // A stopped refresh controller is left alone; otherwise its timer restarts with
                // zero delay after an account event.
                if (!refreshController.stopped) {
                    refreshController.timer.start(0L);
                }
                return;
            default:
                // Any kind other than 1 expects a Throwable and logs it as a logout failure.
                this.context.log.error("Error happened on logout account.", (Throwable) obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        Offer offer = (Offer) obj;
        // True only for an instant offer while the session's app state is not in the foreground
        // and the global AppVisibility flag is false; both checks must show the app as hidden.
        return offer.isInstant() && !this.context.appState.foreground && !AppVisibility.visible;
    }
}
