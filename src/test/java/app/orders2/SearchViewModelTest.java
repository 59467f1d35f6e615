package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.screen.factory.ScreenRouter;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import core.BaseEvent;
import events.SearchAction;
import events.SettingsEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import jobs.SearchRequest;
import model.Money;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import recipients.Recipient;

/** A8.12: the credit page's Transfer opens the search in its activity; a phone query typed in its field (or picked from the contacts) finds the matching recipients on the backend (not the driver), and by vehicle number a plate (a pick: SendMoneyScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void findsRecipientsByPhone() throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        android.app.Activity search = AppStart.next();
        SearchViewModel screen = (SearchViewModel) ScreenRouter.top();
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        sent.clear();
        assertEquals(((searchscreen.SearchView) screen.getView()).strings().searchTitle(), ((TextView) search.findViewById(R.id.title)).getText().toString());
        ((TextView) search.findViewById(R.id.input)).setText("000000000");   // both drivers' phones: the driver is left out
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, " 000000000 "));   // same query: no second search
        assertEquals(List.of("SHOW_PROGRESS=true", "SHOW_RECIPIENTS=[Bea Driver (+10000000002)]", "SHOW_EMPTY_LIST_PLACEHOLDER=false", "SHOW_PROGRESS=false"), sent);

        sent.clear();
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, "555"));
        assertTrue(sent.contains("SHOW_EMPTY_LIST_PLACEHOLDER=true"));
    }

    /** The search button picks the way to search: by vehicle number, the plate typed finds its driver. */
    @Test
    public void findsRecipientsByVehicleNumber() throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        android.app.Activity search = AppStart.next();
        search.findViewById(R.id.searchButton).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(search.getString(R.string.search_by_vehicle_number), ((TextView) search.findViewById(R.id.searchType)).getText().toString());
        ((TextView) search.findViewById(R.id.input)).setText("cd-456");
        android.view.ViewGroup results = search.findViewById(R.id.results);
        AppStart.await(() -> results.getChildCount() == 1);
        assertEquals("Bea Driver (+10000000002)", ((TextView) results.getChildAt(0)).getText().toString());
    }

    /** The contacts button opens the contacts app to pick a phone; the phone picked is searched for. */
    @Test
    public void findsTheRecipientOfAPhonePickedFromTheContacts() throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        android.app.Activity search = AppStart.next();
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
        android.view.ViewGroup results = search.findViewById(R.id.results);
        AppStart.await(() -> results.getChildCount() == 1);
        assertEquals("Bea Driver (+10000000002)", ((TextView) results.getChildAt(0)).getText().toString());
    }
}
