package app.orders2;

import android.content.Context;

import app.battery.BackgroundRestrictions;
import app.battery.RestrictionChecker;
import app.battery.RestrictionKind;
import app.numberformat.ValueExtractor;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.driver.R;

import core.AppContext;
import core.BaseEvent;

import events.RestrictionAction;

import java.util.ArrayList;
import java.util.List;

import restrictions.BackgroundRestrictionsFlow;
import restrictions.BackgroundRestrictionsState;

import screen.Screen;

/**
 * The background-restrictions page (DriverBackgroundRestrictionsActivity): the restrictions the
 * system puts on the app, read when its view is built; choosing one opens the system page where it
 * is lifted (BackgroundRestrictions.resolve). Standalone screens are opened on their own rather
 * than from a menu.
 */
public class WebScreen extends Screen {
    public final boolean standalone;
    /** The restrictions the page shows, or null before its first view. */
    public BackgroundRestrictions restrictions;

    public WebScreen(AppContext appContext, boolean standalone) {
        super(appContext);
        this.standalone = standalone;
    }

    @Override
    public BoundView createView(ViewHost host) {
        BackgroundRestrictionsFlow flow = new BackgroundRestrictionsFlow(host);
        restrictions = new RestrictionChecker(appContext.context).backgroundRestrictions();
        Context context = host.activity;
        List<Object> items = new ArrayList<>();
        for (RestrictionKind kind : restrictions.restrictions) {
            String text = context.getString(kind == RestrictionKind.BATTERY_OPTIMIZATION
                    ? R.string.restriction_battery_optimization : R.string.restriction_notifications_disabled);
            items.add(new ValueExtractor(17).apply(text));
        }
        ((BackgroundRestrictionsState) flow.presenter).restrictionList.setItems(items);
        return flow;
    }

    /** CHOOSE_RESTRICTION opens the system page of the restrictions; EXIT and EXIT_FOREVERMORE close the page. */
    @Override
    public void onEvent(BaseEvent event) {
        if (event.type == RestrictionAction.CHOOSE_RESTRICTION) {
            disposables.add(restrictions.resolve().subscribe(() -> { },
                    error -> logger.warn("The system page of the restriction did not open", error)));
        } else {
            close();
        }
    }
}
