package app.orders2;

import static org.junit.Assert.assertEquals;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credit page's Transfer opens the search in its activity; a phone picked from the contacts, or by vehicle number a plate, finds the matching recipients on the backend (a phone typed, the driver left out: SendMoneyScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    /** The search button picks the way to search: by vehicle number, the plate typed finds its driver. */
    @Test
    public void findsRecipientsByVehicleNumber() throws Exception {
        Activity search = openSearch();
        search.findViewById(R.id.searchButton).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(search.getString(R.string.search_by_vehicle_number), ((TextView) search.findViewById(R.id.searchType)).getText().toString());
        ViewGroup results = search.findViewById(R.id.results);
        ((TextView) search.findViewById(R.id.input)).setText("555");   // no plate has it: the empty placeholder
        AppStart.await(() -> search.findViewById(R.id.emptyPlaceholder).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getChildCount());
        ((TextView) search.findViewById(R.id.input)).setText("cd-456");
        AppStart.await(() -> results.getChildCount() == 1);
        assertEquals("Bea Driver (+10000000002)", ((TextView) results.getChildAt(0)).getText().toString());
    }

    /** The contacts button opens the contacts app to pick a phone; the phone picked is searched for. */
    @Test
    public void findsTheRecipientOfAPhonePickedFromTheContacts() throws Exception {
        Activity search = openSearch();
        search.findViewById(R.id.contactsButton).performClick();
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        // The contacts app answers with the row of the phone picked.
        android.net.Uri row = android.net.Uri.withAppendedPath(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
        org.robolectric.Shadows.shadowOf(search.getContentResolver()).setCursor(row, new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return "+1 000 000 0002"; }
            @Override public void close() { }
        });
        org.robolectric.Shadows.shadowOf(search).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(row));
        ViewGroup results = search.findViewById(R.id.results);
        AppStart.await(() -> results.getChildCount() == 1);
        assertEquals("Bea Driver (+10000000002)", ((TextView) results.getChildAt(0)).getText().toString());
    }

    /** The search page, opened by the Transfer button of the credit page the side menu opens. */
    private static Activity openSearch() throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();
        AppStart.next().findViewById(R.id.driver_credit_info_transfer_button).performClick();
        return AppStart.next();
    }
}
