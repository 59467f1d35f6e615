package app.settings.contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import app.ui.command.ActionEvent;
import app.ui.command.LicenseCommand;
import app.ui.contract.AccountEditEvent;
import app.ui.contract.ListEvent;
import contactview.ContactSettingsView;
import icons.IconProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import services.AppServices;
import view.ViewContainer;

/** A9.5: the email switch turns on only while the screen's logic allows contact editing. */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingsPresenterTest {
    @Test
    public void emailIsEnabledOnlyWhileContactsAreEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        ContactSettingsView form = new ContactSettingsView();
        form.infoLabel = new View(context);
        form.licenseInput = new View(context);
        form.emailInput = new View(context);
        ContactSettingsPresenter presenter = new ContactSettingsPresenter(
                new ViewContainer(form, new AppServices(context), new IconProvider(context)));

        presenter.handleAction(new ListEvent(AccountEditEvent.SET_EMAIL_ENABLED, true));
        assertFalse(form.emailInput.isEnabled());

        presenter.handleAction(new ListEvent(AccountEditEvent.CUSTOM, new ActionEvent(LicenseCommand.ENABLE_EDIT, true)));
        presenter.handleAction(new ListEvent(AccountEditEvent.SET_EMAIL_ENABLED, true));
        assertTrue(form.emailInput.isEnabled());
    }
}
