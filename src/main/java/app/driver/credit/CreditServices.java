package app.driver.credit;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import java.util.Locale;

/** The texts of the credit screen's payment messages. */
public final class CreditServices implements app.ui.text.TextResources {

    public final Activity activity;

    public CreditServices(Activity activity) {
        this.activity = activity;
    }

    /** The title of the payment-processing dialog for the payment method's key (gopay). */
    public String formatTitle(String methodKey) {
        String name = methodKey.isEmpty() ? methodKey : methodKey.substring(0, 1).toUpperCase(Locale.ROOT) + methodKey.substring(1);
        return activity.getString(R.string.text_payment_processing_title, name);
    }

    public String noticeText() {
        return activity.getString(R.string.text_payment_processing_notice);
    }

    /** The message shown when a payment failed. */
    public String detailFlow() {
        return activity.getString(R.string.text_payment_failed);
    }

    /** The balance card's title and its buttons (PaymentPresenter). */
    @Override
    public String creditBalanceTitle() {
        return activity.getString(R.string.text_credit_balance_title);
    }

    @Override
    public String topUpLabel() {
        return activity.getString(R.string.text_credit_top_up);
    }

    @Override
    public String transferLabel() {
        return activity.getString(R.string.text_credit_transfer);
    }
}
