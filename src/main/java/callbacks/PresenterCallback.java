package callbacks;

import java.util.function.Supplier;

import com.lanviren.taxi.driver.DriverApp;

/**
 * What a helper of a screen asks the screen for, by kind. Kind 3 (the order screen's cancellation,
 * cancel.OrderFlow): the driver's connection (app.connection.ConnectionManager) its requests go on.
 */
public final class PresenterCallback implements Supplier<Object> {
    public final Object screen;
    public final int kind;

    public PresenterCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return DriverApp.getInstance().session.connectionManager;
            default:
                throw new IllegalStateException("PresenterCallback kind " + kind + " supplies nothing");
        }
    }
}
