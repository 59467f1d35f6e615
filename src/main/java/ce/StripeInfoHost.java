package ce;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.R;

/**
 * The screen of the driver's Stripe payout details (DriverStripeInfoActivity): city, account
 * number and their required-field messages; it shows the Stripe Connect page's SettingsView
 * (back icon, title, body and footer) above them.
 */
public interface StripeInfoHost extends settingsui.SettingsView {
    @Override
    default View navIcon() {
        return ((Activity) this).findViewById(R.id.back_button);
    }

    @Override
    default View title() {
        return ((Activity) this).findViewById(R.id.driver_stripe_title);
    }

    @Override
    default View body() {
        return ((Activity) this).findViewById(R.id.driver_stripe_body);
    }

    @Override
    default View footer() {
        return ((Activity) this).findViewById(R.id.driver_stripe_footer);
    }
}
