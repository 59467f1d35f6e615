package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.connection.ConnectionState;
import app.dispatch3.DriverSessionPresenter;
import app.views.ToolbarScreenView;
import app.state.DriverState;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the host's start through the login to the first page; logout from the profile page ends the sync, keeps the device's night mode, then another driver signs in; a session error shows its tag. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    @After
    public void stopBackend() {
        backend.close();
        DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }

    @Test
    public void knownDriverReachesTheMainPage() throws Exception {
        Activity page = AppStart.knownDriver();
        assertTrue(page.getClass().getName(), page instanceof DriverMainActivity);
        // The accepted login connected the session on the same socket: it sends now.
        assertTrue(DriverApp.getInstance().session.presenter.isConnected());
    }

    @Test
    public void withoutCredentialTheSignInPageOpensAndAKnownKeyThereOpensTheMainPage() throws Exception {
        Activity page = AppStart.launch(null);
        assertTrue(page.getClass().getName(), page instanceof AuthActivity);
        ((EditText) page.findViewById(R.id.auth_credential)).setText(BackendState.SAMPLE_CREDENTIAL);
        page.findViewById(R.id.auth_sign_in).performClick();
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        assertTrue(AppStart.next() instanceof DriverMainActivity);
    }

    @Test
    public void refusedLoginDoesNotReachTheMainPage() throws Exception {
        Activity page = AppStart.launch("not-a-driver");
        assertTrue(page.getClass().getName(), page instanceof AuthActivity);
        assertFalse(DriverApp.getInstance().session.presenter.isConnected());
        // A wrong key entered on the sign-in page is refused there.
        ((EditText) page.findViewById(R.id.auth_credential)).setText("wrong-key");
        page.findViewById(R.id.auth_sign_in).performClick();
        TextView state = page.findViewById(R.id.auth_sign_in_state);
        AppStart.await(() -> state.getText().length() > 0);
        assertEquals(page.getString(R.string.sign_in_refused), state.getText().toString());
        assertEquals(null, shadowOf(DriverApp.getInstance()).peekNextStartedActivity());
    }

    @Test
    public void loggingOutOnTheProfilePageEndsTheSessionAtTheBackend() throws Exception {
        backend.state.setOnline("driver-1", true);
        backend.state.addTransaction("driver-1", "TOP_UP", 5000, null);
        Activity main = AppStart.knownDriver();
        main.findViewById(R.id.main_drawer_profile).performClick();
        Activity profile = AppStart.next();
        ViewGroup rows = ((ToolbarScreenView) ((BaseActivity) profile).screen.view).rows;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(profile.getString(R.string.row_logout))) {
                rows.getChildAt(i).performClick();
            }
        }
        DriverApp.getInstance().session.connectionManager.storage.preferences.put("NIGHT_MODE_STATE_KEY", "dark"); // the device's own, from an earlier run
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // CLOSE_AUTH reached the stand-in (the driver is offline there), the credential is forgotten, the launcher opens.
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        AppStart.await(() -> Boolean.FALSE.equals(backend.state.profile("driver-1").get("online")));
        assertEquals(null, DriverApp.getInstance().session.connectionManager.storage.preferences.get(DriverLauncherActivity.Controller.CREDENTIAL));
        assertEquals("dark", DriverApp.getInstance().session.connectionManager.storage.preferences.get("NIGHT_MODE_STATE_KEY")); // kept
        assertEquals(ConnectionState.LogoutAccount, DriverApp.getInstance().session.connectionManager.state);
        // The driver leaves the app: the sync ended with the session, so no connection opens by itself.
        android.app.Instrumentation host = new android.app.Instrumentation();
        for (Object page : DriverApp.getInstance().navigator.activeScreens.toArray()) {
            host.callActivityOnPause((Activity) page);
            host.callActivityOnStop((Activity) page);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.LogoutAccount, DriverApp.getInstance().session.connectionManager.state);
        // Another driver signs in on the sign-in page the launcher opens: a fresh session, none of the first driver's transactions.
        Activity launcher = AppStart.next();
        AppStart.await(launcher::isFinishing);
        Activity signIn = AppStart.started(AuthActivity.class);
        ((EditText) signIn.findViewById(R.id.auth_credential)).setText("bea-key-2");
        signIn.findViewById(R.id.auth_sign_in).performClick();
        AppStart.started(DriverMainActivity.class);
        assertEquals(null, ((DriverSessionPresenter) DriverApp.getInstance().session.presenter).getTariffList());
    }


    @Test
    public void aMessageTheSessionCannotTakeShowsItsTagAndTheSessionSignsInAgain() throws Exception {
        backend.state.addTransaction("driver-1", "TOP_UP", 5000, null);
        BaseActivity main = (BaseActivity) AppStart.knownDriver();
        DriverSessionPresenter session = (DriverSessionPresenter) DriverApp.getInstance().session.presenter;
        AppStart.await(() -> session.getTariffList() != null);
        // A balance history without its list while one is kept breaks the protocol: the session fails
        // (it sends nothing) and the page in front shows the error's tag.
        backend.push("driver-1", 265, "transactions", null);
        AppStart.await(() -> main.messageView.message != null);
        String tag = main.messageView.message;
        assertTrue(tag, tag.matches("\\[#sh_[0-9a-f]{8}]"));
        assertFalse(session.isConnected());
        // The network changes: the driver signs in again on the open socket, and the login's answer is no new error;
        // the server's time sent meanwhile is not taken for the answer.
        DriverApp.getInstance().session.connectionManager.outgoing.filter(sent -> sent instanceof proto.StringRequest)
                .subscribe(login -> backend.push("driver-1", 963, "serverTime", backend.state.now()));
        DriverApp.getInstance().sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        AppStart.await(session::isConnected);
        assertEquals(tag, main.messageView.message);
        // The tag is a short message: it goes after a moment.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, main.messageView.message);
    }
}
