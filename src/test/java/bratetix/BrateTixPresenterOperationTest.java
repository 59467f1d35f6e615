package bratetix;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import app.ui.contract.EditEvent;
import app.ui.contract.FieldError;
import app.ui.contract.SettingsEvent;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import core.AppContext;
import drivernav.DriverNavigator;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A9.7: the account operation view (BrateTixPresenter kind 1) shows a field error's title and message on the
 * sign-in status page, and the default texts for error code 1. Nothing in the program builds this view or its
 * screen, so the test builds it while the page is the navigator's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BrateTixPresenterOperationTest {
    private SignInStatusActivity page;

    private void showError(FieldError error) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        ActivityController<SignInStatusActivity> controller = Robolectric.buildActivity(SignInStatusActivity.class);
        page = controller.get();
        page.screen = (screen.Screen) new MainScreenFactory(app.component.getScreenContext(), 6).get();
        controller.create();
        DriverNavigator navigator = new DriverNavigator();
        navigator.activity = page;

        BrateTixPresenter view = new BrateTixPresenter(new ScreenContext(null, new AppContext(app), navigator));
        view.onEvent(new EditEvent(SettingsEvent.SET_TEXTS, error));
    }

    private String shown(int id) {
        TextView text = page.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    @Test
    public void fieldErrorShowsItsOwnTexts() {
        showError(new FieldError(3, "Card number", "The card is expired"));
        assertEquals("Card number", shown(R.id.sign_in_status_error_title));
        assertEquals("The card is expired", shown(R.id.sign_in_status_error_message));
    }

    @Test
    public void codeOneShowsTheDefaultTexts() {
        showError(new FieldError(1, "Card number", "The card is expired"));
        assertEquals(page.getString(R.string.text_operation_default_title), shown(R.id.sign_in_status_error_title));
        assertEquals(page.getString(R.string.text_operation_default_subtitle), shown(R.id.sign_in_status_error_message));
    }
}
