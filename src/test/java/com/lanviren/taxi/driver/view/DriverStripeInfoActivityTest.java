package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import app.orders2.ModePresenter;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A8.15: Stripe payout, picked in the credit page's list (the side menu's credit item after the start), opens the
 * Stripe info page with city, account number and hidden required-field messages.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverStripeInfoActivityTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void stripePayoutOpensTheStripeInfoForm() throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();
        Activity credit = AppStart.next();
        ViewGroup items = credit.findViewById(R.id.driver_credit_info_history_list);
        AppStart.await(() -> items.getChildCount() > 0);
        View stripe = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(credit.getString(R.string.text_credit_section_payout_stripe))) {
                stripe = items.getChildAt(i);
            }
        }
        stripe.performClick();

        DriverStripeInfoActivity activity = (DriverStripeInfoActivity) AppStart.started(DriverStripeInfoActivity.class);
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
