package app.account;

import app.screen.factory.ActivityLauncher;
import app.screen.factory.GetInTouchSupplier;
import app.screen.factory.ScreenContext;
import app.state.SupportContact;

import domain.GetInTouchSource;

import java.util.concurrent.Callable;

/**
 * Reaches support, by kind: 1 the get-in-touch page (GetInTouchSupplier in its activity,
 * ActivityLauncher 10), opened from the screen AccountActions.perform hands over, whose title it names
 * as where the driver came from; the page lists support's contact.
 */
public final class ContactRequest implements Callable<Object> {
    public final AccountActions actions;
    public final SupportContact contact;
    public final int kind;
    /** The screen the request is made from (AccountActions.perform sets it). */
    public screen.Screen screen;

    public ContactRequest(AccountActions actions, SupportContact contact, int kind) {
        this.actions = actions;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalStateException("No contact request of kind " + kind);
        }
        ScreenContext context = screen.screenContext;
        // The e-mail's subject names the page the driver came from by its title.
        String origin = screen.appContext.context.getString(screen instanceof app.orders2.ProfilePresenter
                ? com.lanviren.taxi.driver.R.string.title_user_info : com.lanviren.taxi.driver.R.string.driver_menu_settings);
        return actions.open(screen, new GetInTouchSupplier(context, new GetInTouchSource(origin), 0),
                new ActivityLauncher(context, 10));
    }
}
