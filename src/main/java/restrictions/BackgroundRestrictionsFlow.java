/*
 * Builds the page's view state, binding each widget either through a ValueExtractor kind or by
 * looking up a named view. It then turns list taps and the two button taps into RestrictionEvent
 * actions, gathered by one ActionStore. events() reads bindings that createState set, so it needs
 * presenter to be that BackgroundRestrictionsState; otherwise the cast fails.
 */
package restrictions;

import app.numberformat.ValueExtractor;
import app.ui.screen.ViewHost;
import app.urls.ActionStore;

import binding.ButtonBinding;
import binding.ListBinding;
import binding.NamedView;
import binding.PresenterBase;
import binding.TextBinding;
import binding.ToggleBinding;

import core.BaseEvent;

import events.RestrictionAction;
import events.RestrictionEvent;

import io.reactivex.rxjava3.core.Observable;

import screenbase.FeatureBase;

/**
 * The view of the background-restrictions page in its activity (DriverBackgroundRestrictionsActivity):
 * a tap on a restriction sends CHOOSE_RESTRICTION with its RestrictionItem, the two buttons EXIT and
 * EXIT_FOREVERMORE. The page takes no commands.
 */
public final class BackgroundRestrictionsFlow extends FeatureBase {

    public BackgroundRestrictionsFlow(ViewHost host) {
        super(host, 0);
    }

    @Override
    public PresenterBase createState() {
        // Each binding below is handed this state. events() reads restrictionList, exitButton and
        // exitForevermoreButton, so those must be set here before the state is returned.
        BackgroundRestrictionsState state = new BackgroundRestrictionsState(this);
        state.contactToggle = new ToggleBinding(state, new ValueExtractor(11));
        state.emergencyPhone = new TextBinding(state, new ValueExtractor(12));
        state.foregroundServiceButton = new ButtonBinding(state, new ValueExtractor(13));
        state.notificationButton = new ButtonBinding(state, new ValueExtractor(14));
        state.permissionState = new TextBinding(state, new ValueExtractor(15));
        state.callLink = new ButtonBinding(state, new ValueExtractor(16));
        // The list and the two exit buttons are found by their view names instead of by a
        // ValueExtractor kind.
        state.restrictionList = new ListBinding(state, host -> NamedView.find(host, "driver_background_restrictions_list"));
        state.exitButton = new ButtonBinding(state, host -> NamedView.find(host, "driver_background_restrictions_exit"));
        state.exitForevermoreButton = new ButtonBinding(state, host -> NamedView.find(host, "driver_background_restrictions_exit_forevermore"));
        return state;
    }

    @Override
    public Observable events() {
        ActionStore store = new ActionStore(this, RestrictionEvent::new);
        BackgroundRestrictionsState state = (BackgroundRestrictionsState) presenter;
        // The tapped row's item goes out unchanged as the event's payload, so a reader gets the
        // RestrictionItem itself.
        store.bindMapped(state.restrictionList.itemClicks, RestrictionAction.CHOOSE_RESTRICTION, item -> item);
        store.bind(state.exitButton, RestrictionAction.EXIT);
        store.bind(state.exitForevermoreButton, RestrictionAction.EXIT_FOREVERMORE);
        return store.build();
    }

    @Override
    public void reduce(BaseEvent command) {
    }
}
