package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.dispatch5.MainScreenFactory;
import app.network.EndpointRegistry;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;

import backend.BackendServer;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.1: the credit page, opened once the known driver has signed in from the start, shows its balance once its view is bound and its buttons reach its presenter. */
@RunWith(RobolectricTestRunner.class)
public class CreditPageTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private BackendServer server;

    @After
    public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void creditPageShowsTheBalanceAndTransferOpensTheRecipientSearch() throws Exception {
        server = AppStart.backend();
        AppStart.knownDriver();
        ScreenContext screens = app.component.getScreenContext();

        screens.launch(null, new MainScreenFactory(screens, 13), new ActivityLauncher(screens, 20)).start();
        DriverCreditInfoActivity page = (DriverCreditInfoActivity) AppStart.next();
        assertFalse(page.isFinishing());
        assertFalse(((TextView) page.findViewById(R.id.driver_credit_info_balance_view)).getText().toString().isEmpty());

        page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        assertEquals(DriverRecipientSearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
