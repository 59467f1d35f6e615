/*
 * Drives a screen where the driver enters a number of minutes. Each input event stores the value
 * and enables the set-time button only while that value is non-null. Two other actions close the
 * screen, and the first of them also clears the stored value.
 */
package app.orders2;

import core.AppContext;
import app.di2.AppComponent;
import app.screen.ScreenFeature;
import events.AmountEvent;
import events.TimeChangeAction;
import app.ui.binding.BoundView;
import app.ui.command.SetTimeCommand;
import core.BaseEvent;
import app.ui.screen.ViewHost;
import app.ui.settime.AmountScreenState;

import java.util.Objects;

public final class SetTimePresenter extends BaseScreen {
    /**
     * Null until the driver enters a value, and again after the field is emptied or the screen is
     * cancelled.
     */
    public Integer selectedMinutes;

    public SetTimePresenter(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void onEvent(BaseEvent event) {
        AmountEvent amountEvent = (AmountEvent) event;
        // Ordinal 0 clears and closes, 1 takes new input, 2 closes keeping the value, and others
        // do nothing.
        switch (((TimeChangeAction) amountEvent.action).ordinal()) {
            case 0:
                this.selectedMinutes = null;
                complete();
                return;
            case 1:
                Integer num = (Integer) amountEvent.payload;
                this.selectedMinutes = num;
                // For example, 15 enables the button, and an emptied field (payload null) disables
                // it again.
                sendCommandWithArg(SetTimeCommand.ENABLE_SET_TIME, Boolean.valueOf(num != null));
                return;
            case 2:
                complete();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean usesLegacyPresenter() {
        return false;
    }

    @Override
    public final void inject(AppComponent appComponent) {
        // Nothing is injected; requireNonNull only rejects a null component.
        Objects.requireNonNull(appComponent);
    }

    @Override
    public final BoundView createView(ViewHost viewHost) {
        ScreenFeature screenFeature = new ScreenFeature(viewHost, 16);

        final AmountScreenState screenState = (AmountScreenState) screenFeature.binding;
        screenState.arrow.bind(screenFeature.stringLookup.get("ARROW_LEFT"));
        screenState.title.bind(screenFeature.services().setTimeTitle());

        // empty, or 0 to 999 without leading zeros
        screenState.minutesInput.validator.set("^(0|[1-9][0-9]{0,2})?$");

        screenState.minutesInput.enabled.set(Boolean.TRUE);
        screenState.minutesInput.bindText(screenFeature.services().minutesHint());

        screenState.setTimeButton.bind(screenFeature.services().setTimeLabel());
        // Starts disabled; onEvent enables it once a non-null minute value arrives.
        screenState.setTimeButton.setEnabled(false);

        return screenFeature;
    }
}
