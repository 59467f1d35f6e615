/*
 * Presenter of the orders screen. createPresenter builds the OrdersScreen and its bindings.
 * subscribe turns the screen's controls, the presenter's own relay and the sheet stream into one
 * event stream. handleEvent answers the resulting commands by updating the view: progress, the
 * toggle, the filter, the grouped list, and action sheets or transitions. OfferResponseAction
 * posts to eventBus, which is created in subscribe, so posts need subscribe to have run first.
 */
package app.orders.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import screens.ScreenPresenter;

import transitions.TransitionAction;

import app.ui2.ButtonStyle;
import app.ui2.TransitionConfig;

import app.util.SortedList;
import util.Helpers;

import keys.TimestampKey;

import sheets.ActionSheet;
import sheets.ActionSheetModel;

import dispatch.ActionDispatcher;

import icons.IconAction;

import locations.LocationLookup;

import entries.OrderEntry;

import callbacks.ActionCallback;

import app.screen.ScreenConfigurator;

import io.reactivex.rxjava3.core.Observable;

import app.pricing.TripPricingFunction;

import app.factory2.ObjectFactory;
import app.screen2.EventMapper;
import app.urls.ActionStore;

import app.ui.command.CommandEvent;
import app.ui.command.PreorderCommand;
import app.ui.command.PreorderFilter;

import driver.bubble.EventSupplier;

import events.SettingsAction;

import records.OrderRecord;

import binding.ListBinding;
import bindings.LoadAction;
import binding.PresenterBase;
import binding.SwitchBinding;
import binding.TextBinding;
import binding.TextBinding2;

import app.ui.screen.ViewHost;
import core.BaseEvent;

import subjects.EventRelay;

public final class OrdersPresenter extends ScreenPresenter {

    /**
     * Receives accept and reject events from offer rows, and is merged into the stream that
     * subscribe returns.
     */
    public EventRelay eventBus;

    /**
     * OrderListBinder looks up owner and payer names here.
     */
    public LocationLookup locationFormatter;

    public OrdersPresenter(ViewHost context, int id) {
        super(context, id);
    }

    @Override
    public final Observable subscribe() {
        // Each call makes a new relay, so events posted to an earlier relay no longer reach the
        // returned stream.
        EventRelay eventBus = this.eventBus = new EventRelay();

        ActionStore store = new ActionStore(this,
                new ScreenConfigurator(2));
        OrdersScreen view = (OrdersScreen) this.view;
        // The store maps the back button, toggle, filter changes and list selection to their
        // SettingsAction events. build() merges these with the relay and the sheet stream.
        store.bindAction(view.exitAction, SettingsAction.EXIT);
        store.bindToggle(view.sortToggle, SettingsAction.ENABLE_PREORDERS_WHEN_OFFLINE);
        store.bindEvents(view.searchFilter.changes
                .map(new EventMapper(29)), SettingsAction.SET_FILTER,
                new ActionCallback(12));
        store.bindEvents(view.jobDetailsPanel.selection, SettingsAction.SHOW_JOB_DETAILS,
                new ActionCallback(13));
        store.addStream(eventBus);
        store.addStream(view.loadStream.stream);
        return store.build();
    }

    @Override
    public final PresenterBase createPresenter() {
        // subscribe reads sortToggle, searchFilter and jobDetailsPanel, so these bindings must be
        // attached here before it runs.
        OrdersScreen view = new OrdersScreen(this);

        ActionCallback ordersPanel = new ActionCallback(5);
        view.ordersPanel = new TextBinding2(view, ordersPanel);

        ActionCallback offersPanel = new ActionCallback(6);
        view.offersPanel = new TextBinding2(view, offersPanel);

        view.sortToggle = view.createToggle(new ActionCallback(7));

        ActionCallback searchFilter = new ActionCallback(8);
        view.searchFilter = new SwitchBinding(view, searchFilter);

        ActionCallback emptyView = new ActionCallback(9);
        view.emptyView = new TextBinding(view, emptyView);

        ActionCallback footer = new ActionCallback(10);
        view.footerPanel = new TextBinding2(view, footer);

        ActionCallback details = new ActionCallback(11);
        view.jobDetailsPanel = new ListBinding(view, details);

        return view;
    }

    @Override
    public final void handleEvent(BaseEvent event) {
        CommandEvent command = (CommandEvent) event;

        // cases follow the declaration order of CommandKind
        switch (((PreorderCommand) command.kind).ordinal()) {
            // Shows a sheet through the screen's LoadAction, titled by the model's sheet header,
            // with one icon option and one action.
            case 7: {
                ActionSheet builder = new ActionSheet(3);
                builder.addIconOption(new IconAction(28), context.strings().iconTitle());

                builder.title = model().sheetHeader();
                EventSupplier event1 = new EventSupplier(18);
                builder.addAction(event1, context.strings().transitionName());

                ActionSheetModel model = builder.build();

                OrdersScreen view = (OrdersScreen) this.view;
                view.loadStream.show(model);
                break;
            }
            // The payload is a PreorderFilter. Its filters pass through Helpers.applyFilter with a
            // pricing function built from this presenter and the query, and the result becomes the
            // search filter.
            case 2: {
                Object attr0 = command.payload;
                PreorderFilter q = (PreorderFilter) attr0;

                OrdersScreen view = (OrdersScreen) this.view;
                view.searchFilter.setFilter(Helpers.applyFilter(q.filters,
                        new TripPricingFunction(4, this, q)));
                break;
            }
            case 0: {
                Object value = command.payload;
                Boolean tab = (Boolean) value;

                // A true payload marks progress and disables the toggle while it lasts, and false
                // undoes both. A null payload throws here on unboxing.
                boolean tabVisible = tab;

                OrdersScreen view = (OrdersScreen) this.view;
                view.eventBus.progress.set(tab);
                view.sortToggle.setEnabled(!tabVisible);
                break;
            }
            case 1: {
                Boolean enabled = (Boolean) command.payload;
                OrdersScreen view = (OrdersScreen) this.view;
                view.sortToggle.setChecked(enabled);
                break;
            }
            // The payload is the full record collection. An empty collection hides the list and
            // shows the empty view and footer; a non-empty one does the reverse.
            case 3: {
                Object receivers = command.payload;
                Collection receivers0 = (Collection) receivers;

                boolean apartments = receivers0.isEmpty();

                OrdersScreen view = (OrdersScreen) this.view;
                ListBinding binding = view.jobDetailsPanel;
                Boolean enabled = !apartments;
                binding.setVisible(enabled);

                SortedList grouping = new SortedList(
                        Comparator.comparingLong(new TimestampKey(1))
                );

                HashMap booksByUser = new HashMap();

                // group the records by day; each new day opens a group
                for (OrderRecord record : (Collection<OrderRecord>) receivers0) {
                    OrderEntry interlocutor = (OrderEntry) record;

                    long earnings0 = interlocutor.dayStart();

                    // The day key is (createdMillis + dayStart) / 86400000, e.g. a sum of
                    // 172800000 gives day 2. The list for a new key comes from the
                    // TripPricingFunction given the grouping and the record, and each record
                    // appends its OrderItem to that list.
                    long day = (interlocutor.createdMillis() + earnings0) / 86400000L;

                    ((List) booksByUser.computeIfAbsent(day,
                            new TripPricingFunction(3, grouping, record)))
                            .add(new OrderItem(record, new ObjectFactory(this, 23)));
                }

                // The list shows grouping.groups; the local map only finds each day's list.
                ArrayList container = (ArrayList) grouping.groups;
                view.jobDetailsPanel.setItems(container);
                view.emptyView.setVisible(apartments);
                view.footerPanel.setVisible(apartments);
                break;
            }
            // Starts loading first. It then shows a sheet with a title, a message and a cancel
            // action, plus two options with the same label and event supplier.
            case 4: {
                OrdersScreen base = (OrdersScreen) view;
                LoadAction action = base.loadStream;
                action.startLoading();
                ActionSheet builder = new ActionSheet(3);
                builder.title = model().sheetTitle();
                builder.message = model().sheetMessage();
                IconAction action0 = new IconAction(29);
                builder.addAction(action0, model().cancelLabel());

                builder.addOption(new EventSupplier(18), context.strings().actionLabel());

                builder.addIconOption(new EventSupplier(18), context.strings().actionLabel());

                ActionSheetModel model = builder.build();
                action.show(model);
                break;
            }
            // Opens a transition to the model's target, with a primary button labeled by the
            // transition name.
            case 5: {
                OrdersScreen view0 = (OrdersScreen) view;
                LoadAction action = view0.loadStream;
                EventSupplier supplier = new EventSupplier(18);
                String label = context.strings().transitionName();
                ButtonStyle b = ButtonStyle.PRIMARY;
                TransitionConfig config = new TransitionConfig(label, b);
                TransitionAction value = new TransitionAction(supplier, config);
                ActionDispatcher.show(null, model().transitionTarget(), value, action);
                break;
            }
            // Same as the case above, but toward the model's alternate target.
            case 6: {
                OrdersScreen view1 = (OrdersScreen) view;
                LoadAction action = view1.loadStream;
                EventSupplier supplier = new EventSupplier(18);
                String label = context.strings().transitionName();
                ButtonStyle b = ButtonStyle.PRIMARY;
                TransitionConfig config = new TransitionConfig(label, b);
                TransitionAction value = new TransitionAction(supplier, config);
                ActionDispatcher.show(null, model().alternateTarget(), value, action);
                break;
            }
            // Every other command ordinal is ignored.
            default:
                break;
        }
    }
}
