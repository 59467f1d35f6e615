package app.wallet.flow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.screen.ViewHost;
import app.wallet.event.TopUpStatus;
import app.wallet.event.TopUpStatusEvent;
import app.wallet.event.TopUpStatusEventKind;
import com.lanviren.taxi.driver.R;
import model.Amount;
import model.CurrencyCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payments.PaymentMethod;

/** A8.5: the top-up status screen shows the amount, the accepted message and a description per payment method. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTopUpStatusTest {
    private Activity activity;

    private void showStatus(PaymentMethod method) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);   // the status page's views (no layout of it in the first commit)
        ImageView image = new ImageView(activity);
        image.setId(R.id.wallet_status_image);
        page.addView(image);
        for (int id : new int[] {R.id.wallet_status_amount, R.id.wallet_status_text, R.id.wallet_status_description, R.id.wallet_status_done}) {
            TextView text = new TextView(activity);
            text.setId(id);
            page.addView(text);
        }
        activity.setContentView(page);
        new ScreenFlow(new ViewHost(activity), 8).reduce(new TopUpStatusEvent(TopUpStatusEventKind.SHOW_STATUS, new TopUpStatus(new Amount(2500L, CurrencyCode.USD), method, null)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pixTopUpShowsAmountMessageAndMethod() {
        showStatus(PaymentMethod.BY_PIX);
        assertEquals("25 USD", text(R.id.wallet_status_amount));
        assertEquals(activity.getString(R.string.wallet_status_message), text(R.id.wallet_status_text));
        assertEquals("Paid with Pix.", text(R.id.wallet_status_description));
    }

    @Test
    public void goPayTopUpHasNoDescription() {
        showStatus(PaymentMethod.BY_GOPAY);
        assertEquals("25 USD", text(R.id.wallet_status_amount));
        assertEquals("", text(R.id.wallet_status_description));
    }
}
