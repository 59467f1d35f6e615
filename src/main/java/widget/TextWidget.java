package widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Binds a TextView; its value is the text shown.
 */
public class TextWidget extends ViewWidget implements display.AmountView, app.widget.PhoneState, app.widget.RecaptchaHandle, app.widget.StatusWidget,
        app.ontheway.OnTheWayStatusView, app.ontheway.OnTheWayTimerView, app.ontheway.OnTheWayAlertView,
        app.ontheway.OnTheWayRouteView, app.ui.items.ToolbarItem, app.ui.items.MenuItemHolder, app.ui.state.IntegrationState,
        app.transactions.TransactionsList, app.states.ScreenState {
    public TextWidget(Activity activity, int id) {
        super(activity, id);
    }

    public TextWidget(Activity activity, int id, int defaults) {
        super(activity, id, defaults);
    }

    public TextWidget(View parent, int id, int defaults) {
        super(parent, id, defaults);
    }

    /** Shows {@code value}; null clears the text. */
    public void setTextValue(String value) {
        ((TextView) view).setText(value);
    }

    /** The value must be a String or null. */
    public void setValue(Object value) {
        setTextValue((String) value);
    }
}
