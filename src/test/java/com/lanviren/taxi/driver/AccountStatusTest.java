package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A driver whose account the backend holds blocked or pending gets the account status page (ScreenFeature variant 10) at sign-in, or when a signed-in driver's connection comes back. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatusTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private static Activity nextPage() throws Exception {
        // AppStart.next fails at once when nothing was started, so the main looper is idled first
        // (up to 10 s) until a tap's page has actually been started.
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        return AppStart.next();
    }

    @Test
    public void blockedDriverIsToldSoAndOnceUnblockedConfirmReachesTheMainPage() throws Exception {
        // The launcher moves on by itself with the kept credential; for this credential the page
        // it lands on is the status page, not the main page.
        Activity page = AppStart.launch(BackendState.BLOCKED_DRIVER_CREDENTIAL);
        assertTrue(page.getClass().getName(), page instanceof SignInStatusActivity);
        assertEquals("Your account is blocked.", ((TextView) page.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.confirm_button).getVisibility());
        // Before a session support's phone comes from the backend: the contact button shows, and its page lists the phone.
        AppStart.await(() -> page.findViewById(R.id.contact_button).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.contact_button).performClick();
        android.view.ViewGroup contacts = nextPage().findViewById(R.id.get_in_touch_items);
        assertEquals(backend.state.contacts().get("supportPhone"), ((TextView) contacts.getChildAt(0)).getText().toString());

        backend.state.setAccountStatus("driver-4", null);
        page.findViewById(R.id.confirm_button).performClick();
        // The backend is asked again under progress, which ends with the page.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The main page opening, the status page finishing and the progress hiding are all checked
        // after the same wait, so the progress ends together with the page.
        assertTrue(nextPage() instanceof DriverMainActivity);
        assertTrue(page.isFinishing());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aDriverBlockedWhileOutOfReachIsToldSoWhenTheConnectionComesBack() throws Exception {
        shadowOf(DriverApp.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); // no location page
        AppStart.knownDriver();
        backend = AppStart.outOfReach(backend, state -> state.setAccountStatus("driver-1", "BLOCKED"));
        // Signed in again and refused: the launcher comes forward and opens the account status page.
        assertTrue(nextPage() instanceof DriverLauncherActivity);
        Activity page = nextPage();
        assertTrue(page.getClass().getName(), page instanceof SignInStatusActivity);
        assertEquals("Your account is blocked.", ((TextView) page.findViewById(R.id.message_text)).getText().toString());
        // Support's contact came with the session: an e-mail from here is about the blocked account.
        page.findViewById(R.id.contact_button).performClick();
        android.view.ViewGroup contacts = nextPage().findViewById(R.id.get_in_touch_items);
        // The second contact row is the e-mail option; its started intent carries the block
        // message as the subject.
        contacts.getChildAt(1).performClick();
        android.content.Intent mail = shadowOf(DriverApp.getInstance()).getNextStartedActivity();
        assertEquals("Your account is blocked.", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
    }

    @Test
    public void pendingDriverSignedInOnTheSignInPageLogsOutThereToTheSignInPage() throws Exception {
        // Set before the credential is entered, so the very first sign-in answer already reports
        // the pending status.
        backend.state.setAccountStatus("driver-4", "PENDING");
        Activity signIn = AppStart.launch(null);
        ((EditText) signIn.findViewById(R.id.auth_credential)).setText(BackendState.BLOCKED_DRIVER_CREDENTIAL);
        signIn.findViewById(R.id.auth_sign_in).performClick();
        Activity page = nextPage();
        assertTrue(page.getClass().getName(), page instanceof SignInStatusActivity);
        assertEquals("Your account is pending approval.", ((TextView) page.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.confirm_button).getVisibility());

        page.findViewById(R.id.action_button).performClick();
        assertTrue(nextPage() instanceof AuthActivity);
        // After logging out from the status page, the kept credential is gone, so a later launcher
        // start opens the sign-in page again.
        assertNull(DriverApp.getInstance().session.connectionManager.storage.preferences.get(DriverLauncherActivity.Controller.CREDENTIAL));
    }
}
