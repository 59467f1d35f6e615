package icons;

import events.MenuEvent;
import events.SettingsAction;

import java.util.function.Supplier;

/**
 * The events of the pre-orders sheets' options (app.orders.ui.OrdersPresenter), by kind: 28 adds
 * the future order just created to the calendar, 29 opens adding credit.
 */
public final class IconAction implements Supplier {

    public final int kind;

    public IconAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 28:
                return new MenuEvent(SettingsAction.ADD_TO_CALENDAR, null);
            case 29:
                return new MenuEvent(SettingsAction.ADD_CREDIT, null);
            default:
                throw new IllegalStateException("No sheet event of kind " + kind);
        }
    }
}
