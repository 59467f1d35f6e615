package binding;

import java.util.function.Function;

/**
 * A value indicator of the view state (a badge, a counter, a progress) that is shown or hidden.
 */
public class ValueBinding extends ViewBinding {

    public ValueBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /**
     * The user's changes of a slider widget: its new position (an Integer). Fed once the binding has
     * picked its widget; other widgets give none.
     */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> clicks = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /** The value shown, or null. */
    public Object value;

    @Override
    protected void prepare(android.view.View view) {
        if (view instanceof android.widget.SeekBar) {
            ((android.widget.SeekBar) view).setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) {
                        clicks.onNext(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(android.widget.SeekBar bar) {
                    // Only the changes count.
                }

                @Override
                public void onStopTrackingTouch(android.widget.SeekBar bar) {
                    // Only the changes count.
                }
            });
        }
    }

    /** Shows the value: a number on a slider, any other value as text (or as the view's level). */
    public void setValue(Object value) {
        this.value = value;
        android.view.View view = view();
        if (widget() instanceof app.driver.ui.PaymentStatusWidget) {
            ((app.driver.ui.PaymentStatusWidget) widget()).setValue(value);
        } else if (view instanceof android.widget.ProgressBar && value instanceof Number) {
            ((android.widget.ProgressBar) view).setProgress(Math.round(((Number) value).floatValue()));
        } else if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(value == null ? null : String.valueOf(value));
        } else if (value instanceof Enum) {
            view.getBackground().setLevel(((Enum) value).ordinal());
        }
    }
    // The trip list of the driver's trips screen (app.driver.credit.CreditInfoFlow, not kind 0).

    /** Each tap on a trip row, with the row's trip item. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> tripClicks = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /** Each tap on the list's "show more" row. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> showMoreClicks = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /** The sections shown: KeyedValue of a day header and that day's trip items. */
    public java.util.List sections = java.util.Collections.emptyList();

    /**
     * Shows the sections in the list's container: per section its header, then a row per trip,
     * then, when there are trips, the "show more" row that asks for older trips.
     */
    public void setSections(java.util.List sections) {
        this.sections = sections;
        android.view.ViewGroup list = (android.view.ViewGroup) view();
        android.content.Context context = list.getContext();
        list.removeAllViews();
        for (Object section : sections) {
            app.util.KeyedValue day = (app.util.KeyedValue) section;
            android.widget.TextView header = new android.widget.TextView(context);
            header.setText(String.valueOf(day.key));
            list.addView(header);
            for (Object trip : (java.util.List) day.value) {
                android.widget.TextView row = new android.widget.TextView(context);
                row.setText(String.valueOf(trip));
                row.setOnClickListener(clicked -> tripClicks.onNext(trip));
                list.addView(row);
            }
        }
        android.widget.TextView more = new android.widget.TextView(context);
        more.setText(com.lanviren.taxi.driver.R.string.text_show_more);
        more.setOnClickListener(clicked -> showMoreClicks.onNext(results.ResultCallback.INSTANCE));
        if (!sections.isEmpty()) {
            list.addView(more);
        }
    }
}
