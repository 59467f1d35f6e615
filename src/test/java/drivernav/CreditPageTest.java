package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/** A8.1, A8.12: the credit page, opened once the known driver has signed in from the start, shows its balance once its view is bound and its buttons reach its presenter; Transfer opens the recipient search in its activity. */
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
        DriverRecipientSearchActivity search = (DriverRecipientSearchActivity) AppStart.next();

        // A8.12: the recipient search shows its parts in its activity; the typed query reaches its presenter.
        app.orders2.SearchViewModel recipients = (app.orders2.SearchViewModel) search.screen;
        assertEquals(((searchscreen.SearchView) recipients.getView()).strings().searchTitle(), ((TextView) search.findViewById(R.id.title)).getText().toString());
        ((TextView) search.findViewById(R.id.input)).setText("+1555");
        assertEquals("+1555", recipients.pLastSearchText);
    }
}
