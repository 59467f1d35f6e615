package restrictions;

import presentation.BindingView;

/**
 * The view contract of the background-restrictions screen (DriverBackgroundRestrictionsActivity): the contact toggle, emergency phone, foreground-service and notification buttons, the permission state and the call link.
 */
public interface BackgroundRestrictionsView extends BindingView {
}
