package settime;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the set time screen (variant 16).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class SetTimePresenter extends app.ui.settime.AmountScreenState {

    public binding.TextBinding titleText;
    public binding.TimePickerBinding timePicker;
    public final binding.ActionButtonBinding backButton;

    public SetTimePresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
    }
}
