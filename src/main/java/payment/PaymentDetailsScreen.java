package payment;

import android.app.Activity;
import android.widget.TextView;

import app.payment.PaymentViewModel;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.driver.R;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * The payment details screen (app.screen.factory.StringArgScreenSupplier): the account (first) a top-up
 * is paid from by the method (second, its name), as the top-up's Change opens it (payment.WalletTopUpHandler: a
 * flow's step, base.PaymentAction 4 and task.PaymentTaskFactory): an MTN, M-Pesa or Fawry account on
 * the payment account details page (app.payment.PaymentViewModel: the method on the card source
 * control, the number in the account details field, Confirm on the sheet control; this step has no
 * amount, fee or total), a Pix key on the Pix details page. Confirm keeps the number as the method's
 * account on the backend and closes the page as done (result true, the top-up loads its account
 * again); Back closes it without a result.
 */
public final class PaymentDetailsScreen extends screen.Screen {
    public final String account;
    public final String method;

    public PaymentDetailsScreen(AppContext appContext, String account, String method) {
        super(appContext);
        this.account = account;
        this.method = method;
    }

    @Override
    public BoundView createView(ViewHost host) {
        Activity page = host.activity;
        TextView number;
        if ("BY_PIX".equals(method)) {
            number = page.findViewById(R.id.pix_details_key);
            page.findViewById(R.id.pix_details_confirm).setOnClickListener(clicked -> confirm(number.getText().toString()));
        } else {
            PaymentViewModel details = new PaymentViewModel(() -> page);
            ((TextView) details.cardSource.view()).setText(paymentnames.PaymentMethodNames.nameOf(payments.PaymentMethod.valueOf(method)));
            details.paymentMethods.setVisible(false);
            number = (TextView) details.accountDetails.view();
            details.amountField.setVisible(false);
            details.feeField.setVisible(false);
            details.totalField.setVisible(false);
            details.settings.setVisible(false);
            details.sheetState.view().setOnClickListener(clicked -> confirm(number.getText().toString()));
        }
        number.setText(account);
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

    /** Keeps the number as the method's account on the backend, then closes the page as done. */
    private void confirm(String number) {
        disposables.add(Single.fromCallable(() -> app.network.ApiClient.callAsDriver("driver/account", new JSONObject().put("method", method).put("number", number)))
                .subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(saved -> finish(true), errorHandler));
    }
}
