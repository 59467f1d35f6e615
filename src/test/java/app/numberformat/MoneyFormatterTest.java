/*
 * Registers a driver with a BHD account, a credential, a company and one top-up of 1250, signs in
 * with that credential and reads the balance shown on the credit page opened from the drawer.
 */
package app.numberformat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amounts show their minor units with the currency's decimals (3 for BHD): a BHD driver's balance on the credit page. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFormatterTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void aBhdBalanceShowsThreeDecimals() throws Exception {
        backend.server.state.addDriver("driver-9", "Hana Driver", "+97300000009", "CAR", "BH-909", "BHD");
        backend.server.state.setCredential("driver-9", "hana-key-9");
        backend.server.state.setCompany("driver-9", "taxi-nord");
        backend.server.state.addTransaction("driver-9", "TOP_UP", 1250, null);
        Activity main = AppStart.launch("hana-key-9");
        main.findViewById(R.id.main_drawer_credit).performClick();
        Activity credit = AppStart.next();
        TextView balance = credit.findViewById(R.id.driver_credit_info_balance_view);
        // The text is set only after the page opens, so it is awaited before being compared.
        AppStart.await(() -> balance.getText().length() > 0);
        // The 1250 booked shows as 12.500: 1250 divided by 100, written with three decimal places.
        assertEquals("12.500 BHD", balance.getText().toString());
    }
}
