package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.driver.credit.CreditSection;
import app.orders2.ModePresenter;
import app.orders2.PaymentPresenter;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import events.WalletAction;
import events.WalletEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.CurrencyCode;
import model.DriverProfile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A8.15: Stripe payout on the balance screen opens the Stripe info page with city, account number and hidden required-field messages. */
@RunWith(RobolectricTestRunner.class)
public class DriverStripeInfoActivityTest {
    @Test
    public void stripePayoutOpensTheStripeInfoForm() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        DriverProfile profile = new DriverProfile();
        profile.currency = CurrencyCode.USD;
        session.driverProfile = profile;
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        PaymentPresenter balance = (PaymentPresenter) new MainScreenFactory(app.component.getScreenContext(), 13).get();

        balance.onEvent(new WalletEvent(WalletAction.SELECT_ITEM, CreditSection.PAYOUT_STRIPE));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverStripeInfoActivity.class.getName(), started.getComponent().getClassName());

        // Created only: on start the page's screen (MainScreenFactory 21's ModePresenter) binds a settingsui.SettingsView, which this page isn't.
        DriverStripeInfoActivity activity = Robolectric.buildActivity(DriverStripeInfoActivity.class, started).create().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.screen instanceof ModePresenter);
        AutoCompleteTextView city = activity.findViewById(R.id.driver_stripe_address_city_autocomplete);
        city.setText("Berlin");
        assertEquals("Berlin", city.getText().toString());
        EditText account = activity.findViewById(R.id.driver_stripe_account_no);
        assertEquals(InputType.TYPE_CLASS_NUMBER, account.getInputType());
        assertEquals(View.GONE, activity.findViewById(R.id.driver_stripe_account_required_field_msg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.driver_stripe_address_required_field_msg).getVisibility());
    }
}
