package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.presentation.ViewFieldGetter;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
import orders.Order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import views.DropdownView;
import views.FieldView;
import views.LabelView;
import widget.ViewWidget;

/** A7.9: the payment-change page's tip, amount, model options and model label are read (ViewFieldGetter 24–27) from its layout, once each. */
@RunWith(RobolectricTestRunner.class)
public class PaymentChangeFactoryTest {
    @Test
    public void fieldsComeFromThePageLayout() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        ActivityController<DriverPaymentChangeActivity> controller = Robolectric.buildActivity(DriverPaymentChangeActivity.class);
        controller.get().screen = new screens.order.RecaptchaHolder(app.appContext, new Order(null, null));
        DriverPaymentChangeActivity page = controller.create().get();

        FieldView tip = (FieldView) new ViewFieldGetter(24).apply(page);
        assertEquals(R.id.driver_payment_change_tip_amount, tip.view.getId());
        assertSame(tip, new ViewFieldGetter(24).apply(page));
        assertEquals(R.id.driver_payment_change_amount, ((FieldView) new ViewFieldGetter(25).apply(page)).view.getId());
        assertEquals(R.id.driver_payment_change_model_options, ((DropdownView) new ViewFieldGetter(26).apply(page)).view.getId());
        ViewWidget label = (ViewWidget) new ViewFieldGetter(27).apply(page);
        assertTrue(label instanceof LabelView);
        assertEquals(R.id.driver_payment_change_model_label, label.view.getId());
    }
}
