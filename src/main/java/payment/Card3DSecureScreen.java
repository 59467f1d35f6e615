package payment;

import android.webkit.WebView;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

/**
 * The card issuer's 3-D Secure page of a card top-up (Card3DSecureActivity, a flow's step:
 * base.PaymentAction 3): its web view (driver.bubble.LazyProvider 5) shows the issuer's page at the
 * url; once the payment's confirmation arrives (host.HostPresenter.confirmPayment) the page closes
 * as done (result true: the top-up goes on with the payment); Back closes it without a result.
 */
public final class Card3DSecureScreen extends screen.Screen {
    public final String url;

    public Card3DSecureScreen(AppContext appContext, String url, Completable confirmation) {
        super(appContext);
        this.url = url;
        disposables.add(confirmation.observeOn(app.scheduling.Scheduler.mainThread()).subscribe(() -> finish(true), errorHandler));
    }

    @Override
    public BoundView createView(ViewHost host) {
        ((WebView) new driver.bubble.LazyProvider(host.activity, 5).invoke()).loadUrl(url);
        return new BoundView() {
            @Override
            public Observable<BaseEvent> bind() {
                return Observable.never();
            }

            @Override
            public void reduce(BaseEvent command) {
            }
        };
    }
}
