package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A driver registered with no company signs in and gets the company page, in the select-item picker: logs out there, or picks a company, sees the registration completed and is in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.backend();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** Signs in on the sign-in page with the key and returns the page that opens. */
    private static Activity signIn(String credential) throws Exception {
        Activity page = AppStart.launch(null);
        assertTrue(page.getClass().getName(), page instanceof AuthActivity);
        ((EditText) page.findViewById(R.id.auth_credential)).setText(credential);
        page.findViewById(R.id.auth_sign_in).performClick();
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        return AppStart.next();
    }

    @Test
    public void newDriverGetsTheCompanyPageAndLogsOutThereToTheSignInPage() throws Exception {
        Activity page = signIn(BackendState.NEW_DRIVER_CREDENTIAL);
        assertTrue(page.getClass().getName(), page instanceof SelectItemActivity);
        ViewGroup list = page.findViewById(R.id.optionsView);
        AppStart.await(() -> list.getChildCount() == 2);
        assertEquals("Taxi Nord", ((TextView) list.getChildAt(0).findViewById(R.id.select_item_text)).getText().toString());
        assertEquals("City Cabs", ((TextView) list.getChildAt(1).findViewById(R.id.select_item_text)).getText().toString());
        // The page offers no dead Add; a driver who may not leave the registration is offered the logout, not the exit.
        assertEquals(View.GONE, page.findViewById(R.id.addItemButton).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.company_exit_button).getVisibility());
        View logout = page.findViewById(R.id.company_logout_button);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        assertTrue(AppStart.next() instanceof AuthActivity);
    }

    /** A pick the backend refuses (the company is gone meanwhile) shows the wait, then leaves the page to pick again. */
    @Test
    public void newDriverPicksACompanyIsRegisteredWithItAndReachesTheMainPage() throws Exception {
        Activity page = signIn(BackendState.NEW_DRIVER_CREDENTIAL);
        ViewGroup list = page.findViewById(R.id.optionsView);
        AppStart.await(() -> list.getChildCount() == 2);
        backend.state.clearCompanies();
        list.getChildAt(1).performClick();
        android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        AppStart.await(() -> !wait.isShowing());
        assertEquals(null, backend.state.companyOf("driver-3"));
        backend.state.addCompany("city-cabs", "CC", "City Cabs");
        list.getChildAt(1).performClick();
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        // The registration-completed page; its Continue signs the driver in.
        Activity completed = AppStart.next();
        assertTrue(completed.getClass().getName(), completed instanceof DriverRegistrationCompletedActivity);
        assertEquals("city-cabs", backend.state.companyOf("driver-3"));
        completed.findViewById(R.id.registration_completed_continue).performClick();
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        assertTrue(AppStart.next() instanceof DriverMainActivity);
        assertEquals(BackendState.NEW_DRIVER_CREDENTIAL,
                DriverApp.getInstance().session.connectionManager.storage.preferences.get(DriverLauncherActivity.Controller.CREDENTIAL));
    }

    /** With no company to register with, the company page tells so; its only way out is the logout, back to the sign-in page. */
    @Test
    public void newDriverWithNoCompanyToPickIsToldSoAndLogsOut() throws Exception {
        backend.state.clearCompanies();
        Activity page = signIn(BackendState.NEW_DRIVER_CREDENTIAL);
        assertTrue(page.getClass().getName(), page instanceof SelectItemActivity);
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.text_support_message), String.valueOf(shadowOf(notice).getMessage()));
        android.widget.Button only = notice.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals(page.getString(R.string.text_support_email_option), only.getText().toString());
        assertEquals(View.GONE, notice.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).getVisibility());
        only.performClick();
        AppStart.await(() -> shadowOf(DriverApp.getInstance()).peekNextStartedActivity() != null);
        assertTrue(AppStart.next() instanceof AuthActivity);
    }
}
