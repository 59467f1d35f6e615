package binding;

import android.widget.CompoundButton;

import java.util.function.Function;

/**
 * An on/off switch of the view state.
 */
public class SwitchBinding extends ViewBinding {

    public SwitchBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setValue(boolean checked) {
        ((CompoundButton) view()).setChecked(checked);
    }

    /**
     * Shows the app mode: a switch is on in demo mode and off in production; any other text view
     * names the mode.
     */
    public void setValue(app.account.ui.AppMode mode) {
        boolean demo = mode == app.account.ui.AppMode.DEMO_MODE_ENABLED;
        android.view.View view = view();
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(demo);
        } else {
            ((android.widget.TextView) view).setText(demo ? com.lanviren.taxi.driver.R.string.text_demo_mode_label : com.lanviren.taxi.driver.R.string.text_prod_mode_label);
        }
    }

    /** The items the widget shows (a route map's markers), as setItems gave them last. */
    public java.util.List items = java.util.Collections.emptyList();
    /** Handles the widget's items (a map's marker binder); null until setListener. */
    public Object listener;

    public void setListener(Object listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items shown; a widget that shows items as text (no map) lists them, one per
     * line.
     */
    /** The items the user picks in the list (a row clicked), the ones swiped away, and the requests for more rows. */
    public final app.ui.common.ItemEvents itemClicks = new app.ui.common.ItemEvents();
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> swipes = io.reactivex.rxjava3.subjects.PublishSubject.create();
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> loadMore = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public void setItems(java.util.List items) {
        this.items = items == null ? java.util.Collections.emptyList() : new java.util.ArrayList(items);
        // A list container: one row per item; a click picks it, a long press swipes it away.
        showRows(this.items, itemClicks, swipes);
    }

    /** The filter rows the widget steps through, as setFilter gave them. */
    private java.util.List filterItems = java.util.Collections.emptyList();
    private int filterIndex;

    /**
     * The filter rows chosen: each click of the widget moves to the next row of the filter (after
     * the last, the first again), shows it and sends it.
     */
    public final io.reactivex.rxjava3.core.Observable<Object> changes = io.reactivex.rxjava3.core.Observable.create(emitter -> {
        android.view.View widget = view();
        widget.setOnClickListener(clicked -> {
            if (!filterItems.isEmpty()) {
                filterIndex = (filterIndex + 1) % filterItems.size();
                showFilter();
                emitter.onNext(filterItems.get(filterIndex));
            }
        });
        emitter.setCancellable(() -> widget.setOnClickListener(null));
    });

    /**
     * Shows the rows of a filter (each row's text is its toString); the row shown is the selected
     * one, else it stays the same position when the rows are replaced, as long as there are that many.
     */
    public void setFilter(java.util.List items) {
        this.filterItems = items == null ? java.util.Collections.emptyList() : new java.util.ArrayList(items);
        if (filterIndex >= filterItems.size()) {
            filterIndex = 0;
        }
        // A row that says it is the one selected (the pre-orders' filter) is the one shown.
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i) instanceof app.orders.ui.OrderContentItem && ((app.orders.ui.OrderContentItem) filterItems.get(i)).selected) {
                filterIndex = i;
            }
        }
        showFilter();
    }

    private void showFilter() {
        android.view.View widget = view();
        if (widget instanceof android.widget.TextView && !(widget instanceof CompoundButton)) {
            ((android.widget.TextView) widget).setText(filterItems.isEmpty() ? null : String.valueOf(filterItems.get(filterIndex)));
        }
    }
}
