package app.account;

import app.screen.factory.GetInTouchSupplier;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import app.state.SupportContact;

import domain.GetInTouchSource;

import java.util.function.Supplier;

/**
 * Reaches support, by kind: 1 the get-in-touch screen (GetInTouchSupplier), which names the page the
 * driver came from (the screen open on top) by its title; the page the caller gives with it shows it,
 * listing support's contact.
 */
public final class ContactRequest implements Supplier<Object> {
    public final ScreenContext actions;
    public final SupportContact contact;
    public final int kind;

    public ContactRequest(ScreenContext actions, SupportContact contact, int kind) {
        this.actions = actions;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 1) {
            throw new IllegalStateException("No contact request of kind " + kind);
        }
        // The e-mail's subject names the page the driver came from by its title.
        String origin = actions.appContext.context.getString(ScreenRouter.top() instanceof app.orders2.ProfilePresenter
                ? com.lanviren.taxi.driver.R.string.title_user_info : com.lanviren.taxi.driver.R.string.driver_menu_settings);
        return new GetInTouchSupplier(actions, new GetInTouchSource(origin), 0).get();
    }
}
