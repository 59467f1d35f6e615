package binding;

import java.util.function.Function;

/**
 * A list of the view state.
 */
public class ListBinding extends ViewBinding {

    public ListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    private final io.reactivex.rxjava3.subjects.PublishSubject<Object> picks = io.reactivex.rxjava3.subjects.PublishSubject.create();

    /** The rows the user picks, as the rows' views report them through select. */
    public final io.reactivex.rxjava3.core.Observable<Object> selection = picks;
    /** The same picks as a subject (the name the screens read). */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> selections = picks;
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> itemClicks = picks;
    /** A scroll waiting for the list to be attached, or null. */
    public scrolling.ScrollPosition pendingScroll;
    /** The attached list, or null before the binding first picks its widget. */
    public lists.ScrollableList view;

    @Override
    protected void prepare(android.view.View widget) {
        this.view = new lists.ScrollableList(widget);
        if (pendingScroll != null) {
            view.scrollTo(pendingScroll);
            pendingScroll = null;
        }
    }

    /** Shows the items (the name the item lists use). */
    public void setValue(java.util.List items) {
        setItems(items);
    }

    /** The rows shown now, groups opened up. */
    public java.util.List<Object> rows = java.util.Collections.emptyList();

    /** Reports a row the user picked. */
    public void select(Object row) {
        picks.onNext(row);
    }

    /**
     * Shows the items: a group (an app.util.KeyedValue of its header and its rows' collection)
     * gives its header, then its rows; any other item is a row of its own.
     */
    public void setItems(java.util.List items) {
        java.util.List<Object> flat = new java.util.ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof app.util.KeyedValue && ((app.util.KeyedValue) item).value instanceof java.util.Collection) {
                    app.util.KeyedValue group = (app.util.KeyedValue) item;
                    flat.add(group.key);
                    flat.addAll((java.util.Collection) group.value);
                } else {
                    flat.add(item);
                }
            }
        }
        this.rows = flat;
        Object widget = widget();
        if (widget instanceof recycler.RecyclerWidget) {
            ((recycler.RecyclerWidget) widget).update(flat);
        } else if (widget instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) widget).getAdapter() instanceof adapter.RecyclerAdapter) {
            ((adapter.RecyclerAdapter) ((androidx.recyclerview.widget.RecyclerView) widget).getAdapter()).update(flat);
        } else if (asView(widget) instanceof android.view.ViewGroup && !(asView(widget) instanceof androidx.recyclerview.widget.RecyclerView)) {
            // A plain container (or a widget wrapping one): a row of each item's text (or as the row binder fills it); a tap on it picks the item.
            android.view.ViewGroup list = (android.view.ViewGroup) asView(widget);
            list.removeAllViews();
            for (Object row : flat) {
                android.widget.TextView shown = new android.widget.TextView(list.getContext());
                shown.setText(String.valueOf(row));
                if (rowBinder != null) {
                    rowBinder.accept(shown, row);
                }
                shown.setOnClickListener(clicked -> select(row));
                list.addView(shown);
            }
        }
    }

    /** The android View a picked widget stands for: the view itself or the one a ViewWidget wraps; null for others. */
    private static android.view.View asView(Object picked) {
        return picked instanceof android.view.View ? (android.view.View) picked : picked instanceof widget.ViewWidget ? ((widget.ViewWidget) picked).view : null;
    }

    /** Fills a row's view with its item; the list's adapter calls it for each row shown. */
    public java.util.function.BiConsumer<android.view.View, Object> rowBinder;

    /** Sets the binder of every row (rowBinder). */
    public void bindAll(java.util.function.BiConsumer<android.view.View, Object> rowBinder) {
        this.rowBinder = rowBinder;
    }
}
