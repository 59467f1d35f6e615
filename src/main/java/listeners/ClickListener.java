package listeners;

import core.BaseEvent;

/**
 * What a view's button does when clicked, chosen by kind; it turns the click into an event of the
 * screen's view (the presenter handles it in onEvent): 13 the search screen's search type, 28 the
 * history button of the pre-orders screen.
 */
public final class ClickListener implements widgets.ViewProperty.OnClick {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    /** Handles a click on the property's view. */
    @Override
    public void onClick(widgets.ViewProperty source) {
        view.ScreenView owner = source.owner;
        switch (kind) {
            case 13:
                // The search button asks which way to search (by phone or vehicle number).
                owner.emit(new events.SettingsEvent(events.SearchAction.CHANGE_SEARCH_TYPE, null));
                return;
            case 28: {
                // The pre-orders history button opens the driver's recent jobs (no presenter
                // action names it).
                android.app.Activity activity = owner.host.activity;
                activity.startActivity(new android.content.Intent(activity, com.lanviren.taxi.driver.view.DriverRecentJobsActivity.class));
                return;
            }
            default:
                owner.emit(new ClickEvent(kind));
        }
    }

    /** The event of a click that no screen action names (payload: the listener's kind). */
    public static final class ClickEvent extends BaseEvent {
        public enum Kind {
            CLICK
        }

        public ClickEvent(int kind) {
            super(Kind.CLICK, kind);
        }
    }
}
