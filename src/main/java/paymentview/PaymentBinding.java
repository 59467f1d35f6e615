/*
 * Groups the payments page's views as final fields, each made once when the binding is created and
 * never swapped afterwards.
 */
package paymentview;

import screens.ViewField;
import toolbar.ToolbarView;

/** The views of the payments page (ScreenView kind 5). */
public final class PaymentBinding {
    public final ToolbarView toolbar = new ToolbarView();
    public final ViewField descriptionText = new ViewField();
    public final ViewField notificationsButton = new ViewField();
    public final ViewField notificationsIcon = new ViewField();
    public final ViewField notificationsLabel = new ViewField();
}
