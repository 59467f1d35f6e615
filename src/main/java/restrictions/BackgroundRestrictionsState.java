package restrictions;

import binding.ButtonBinding;
import binding.ListBinding;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;
import binding.ToggleBinding;

/**
 * The view state of the background-restrictions page (BackgroundRestrictionsFlow builds it): the
 * activity's widgets (app.numberformat.ValueExtractor kinds 11-16), the list of the restrictions
 * and the page's two ways out.
 */
public final class BackgroundRestrictionsState extends PresenterBase {
    public ToggleBinding contactToggle;
    public TextBinding emergencyPhone;
    public ButtonBinding foregroundServiceButton;
    public ButtonBinding notificationButton;
    public TextBinding permissionState;
    public ButtonBinding callLink;
    /** The restrictions, one RestrictionItem a row; a tap on a row chooses it. */
    public ListBinding restrictionList;
    public ButtonBinding exitButton;
    public ButtonBinding exitForevermoreButton;

    public BackgroundRestrictionsState(PresenterHost host) {
        super(host);
    }
}
