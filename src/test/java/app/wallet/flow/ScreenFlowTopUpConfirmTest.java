package app.wallet.flow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ui.screen.ViewHost;
import app.wallet.event.TopUpConfirmEvent;
import app.wallet.event.TopUpConfirmEventKind;
import app.wallet.event.TopUpSummary;
import com.lanviren.taxi.driver.R;
import model.Amount;
import model.CurrencyCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payments.PaymentMethod;

/** A8.3: the top-up confirmation sums up amount, commission (when there is one) and method, with the total on the confirm button. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTopUpConfirmTest {
    private Activity activity;

    private void showSummary(Amount commission) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_top_up_confirmation);   // the confirmation page's own layout
        TopUpSummary summary = new TopUpSummary(new Amount(2500L, CurrencyCode.USD), commission, PaymentMethod.BY_PIX, null);
        new ScreenFlow(new ViewHost(activity), 7).reduce(new TopUpConfirmEvent(TopUpConfirmEventKind.SHOW_SUMMARY, summary));
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder rows = new StringBuilder();   // the summary's rows, one a line
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            rows.append(i > 0 ? "\n" : "").append(((TextView) ((ViewGroup) view).getChildAt(i)).getText());
        }
        return rows.toString();
    }

    @Test
    public void commissionIsListedAndAddedToTheTotal() {
        showSummary(new Amount(100L, CurrencyCode.USD));
        assertEquals("25 USD", text(R.id.wallet_topup_amount));
        assertEquals("Amount: 25 USD\nCommission: 1 USD\nPayment method: Pix", text(R.id.wallet_topup_summary));
        assertEquals("26 USD", text(R.id.wallet_topup_confirm));
    }

    @Test
    public void withoutCommissionTheTotalIsTheAmount() {
        showSummary(null);
        assertEquals("Amount: 25 USD\nPayment method: Pix", text(R.id.wallet_topup_summary));
        assertEquals("25 USD", text(R.id.wallet_topup_confirm));
    }
}
