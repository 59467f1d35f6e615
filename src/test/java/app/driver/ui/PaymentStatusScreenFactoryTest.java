package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;
import app.factory2.ObjectFactory;
import app.logging.Logger;
import app.orders2.PaymentStatusController;
import app.router.AppStateRouter;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import orders.Order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import paymentstatus.PaymentState;
import views.ViewState;
import widget.TextWidget;

/** A7.8: the payment-status page shows the amount, the state (error colour unless PAID) and hides an empty description. */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusScreenFactoryTest {
    @Test
    public void statusPageShowsStateAndHidesEmptyDescription() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        AppStateRouter router = new AppStateRouter(app.appContext, Logger.forClass(AppStateRouter.class), null);
        router.setState(ViewState.PAYMENT_STATUS.ordinal() + 1, new Order(null, null));
        ActivityController<DriverPaymentStatusActivity> controller = Robolectric.buildActivity(DriverPaymentStatusActivity.class);
        controller.get().screen = (PaymentStatusController) new ObjectFactory(router, 25).get();
        DriverPaymentStatusActivity page = controller.create().get();

        TextWidget amount = (TextWidget) page.getRecaptchaHandle().getValue();
        amount.setValue("12.50 EUR");
        assertEquals("12.50 EUR", ((TextView) page.findViewById(R.id.payment_status_header)).getText().toString());

        PaymentStatusWidget state = (PaymentStatusWidget) page.getPaymentSettings().getValue();
        assertSame(state, page.getPaymentSettings().getValue());
        state.setValue(PaymentState.PARTIALLY_PAID);
        TextView stateLine = page.findViewById(R.id.payment_status_state);
        assertEquals("Partially paid", stateLine.getText().toString());
        assertEquals(page.getColor(R.color.text_error), stateLine.getCurrentTextColor());
        state.setValue(PaymentState.PAID);
        assertEquals(page.getColor(R.color.text_primary), stateLine.getCurrentTextColor());

        ((PaymentStatusTextWidget) page.getIconValueView().getValue()).setValue(" ");
        assertEquals(View.GONE, page.findViewById(2131296682).getVisibility());
    }
}
