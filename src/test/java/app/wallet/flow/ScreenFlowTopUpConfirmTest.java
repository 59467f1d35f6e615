package app.wallet.flow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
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
        LinearLayout page = new LinearLayout(activity);   // the confirmation's views (no layout of it in the first commit)
        TextView[] views = {new TextView(activity), new TextView(activity), new TextView(activity), new Button(activity)};
        int[] ids = {R.id.wallet_topup_title, R.id.wallet_topup_amount, R.id.wallet_topup_summary, R.id.wallet_topup_confirm};
        for (int i = 0; i < ids.length; i++) {
            views[i].setId(ids[i]);
            page.addView(views[i]);
        }
        activity.setContentView(page);
        TopUpSummary summary = new TopUpSummary(new Amount(2500L, CurrencyCode.USD), commission, PaymentMethod.BY_PIX, null);
        new ScreenFlow(new ViewHost(activity), 7).reduce(new TopUpConfirmEvent(TopUpConfirmEventKind.SHOW_SUMMARY, summary));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
