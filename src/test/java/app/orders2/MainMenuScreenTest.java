package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The side menu shows the items its screen computes: the profile with the driver's rating, the levels with the
 * driver's level (and "New" for its first ten openings), the credit item with
 * the balance (for a driver who works on credit, which it opens) and its badge, recent jobs and settings; for a driver
 * without credit no credit item.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void aDriverOnCreditSeesTheBalanceInTheMenu() throws Exception {
        backend.server.state.addTransaction("driver-1", "TOP_UP", 1250, null);
        Activity main = AppStart.knownDriver();
        main.findViewById(R.id.menuButton).performClick();
        TextView credit = main.findViewById(R.id.main_drawer_credit);
        AppStart.await(() -> credit.isShown() && credit.getText().toString().startsWith("Credit · 12.50"));
        assertTrue(credit.getText().toString().endsWith("\u2022"));
        assertEquals("Profile · 5.0", ((TextView) main.findViewById(R.id.main_drawer_profile)).getText().toString());
        assertTrue(main.findViewById(R.id.main_drawer_settings).isShown());
        // The levels item has the driver's level, "New" until the menu was opened with it ten times.
        TextView levels = main.findViewById(R.id.main_drawer_ladder);
        AppStart.await(() -> levels.isShown() && levels.getText().toString().equals("Levels · level 1 New"));
        for (int i = 0; i < 20; i++) {
            main.findViewById(R.id.menuButton).performClick();
        }
        AppStart.comeBack(AppStart.leaveApp());
        AppStart.await(() -> levels.getText().toString().equals("Levels · level 1"));
        assertFalse(main.findViewById(R.id.main_drawer_update).isShown());
        credit.performClick();
        AppStart.started(DriverCreditInfoActivity.class);
    }

    @Test
    public void aDriverWithoutCreditHasNoCreditItem() throws Exception {
        backend.server.state.setCredit("driver-1", false);
        Activity main = AppStart.knownDriver();
        main.findViewById(R.id.menuButton).performClick();
        AppStart.await(() -> main.findViewById(R.id.main_drawer_recent_jobs).isShown());
        assertFalse(main.findViewById(R.id.main_drawer_credit).isShown());
    }
}
