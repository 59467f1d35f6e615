package binding;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/**
 * One widget of a screen's view state. The selector picks the widget from the host view (the
 * activity implementing the screen's view contract) each time the binding is used, so the widget
 * is always the one of the activity showing the screen now. The widget is an android View, or a
 * widget.ViewWidget wrapping one.
 */
public class ViewBinding extends app.ui.binding.BaseBinding {

    public final PresenterBase owner;
    public final Function selector;
    private View preparedView;
    /** Whether the widget takes input; set(null) disables it. */
    public final EnabledState enabledState = new EnabledState(this);
    /** The same enabled flag; d(flag) sets it. */
    public final EnabledState enabled = enabledState;
    /** The shown flag; d(flag) shows or hides the widget. */
    public final VisibilityState visibility = new VisibilityState(this);
    /**
     * Each click of the widget while subscribed, as clickValue() at the time of the click; the
     * click listener is set on subscription and removed on disposal.
     */
    public final Observable<Object> clicks = Observable.create(emitter -> {
        View clicked = view();
        clicked.setOnClickListener(v -> emitter.onNext(clickValue()));
        emitter.setCancellable(() -> clicked.setOnClickListener(null));
    });

    /**
     * Shows the items in the widget: a list container gets one row per item (its text), a click on
     * a row hands its item to clicks and, with longPresses, a long press to longPresses; a text
     * widget lists them, one per line.
     */
    protected final void showRows(java.util.List items, app.ui.common.ItemEvents clicks,
            io.reactivex.rxjava3.subjects.PublishSubject<Object> longPresses) {
        View widget = view();
        if (widget instanceof android.view.ViewGroup) {
            android.view.ViewGroup list = (android.view.ViewGroup) widget;
            list.removeAllViews();
            for (Object item : items) {
                android.widget.TextView row = new android.widget.TextView(list.getContext());
                row.setText(String.valueOf(item));
                row.setOnClickListener(clicked -> clicks.emit(item));
                if (longPresses != null) {
                    row.setOnLongClickListener(pressed -> {
                        longPresses.onNext(item);
                        return true;
                    });
                }
                list.addView(row);
            }
        } else if (widget instanceof android.widget.TextView && !(widget instanceof android.widget.CompoundButton)) {
            StringBuilder text = new StringBuilder();
            for (Object item : items) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(item);
            }
            ((android.widget.TextView) widget).setText(text);
        }
    }

    /** The widget's text after each change (a TextView's), followed from subscription on. */
    public final Observable<String> textChanges() {
        return Observable.create(emitter -> {
            android.widget.TextView field = (android.widget.TextView) view();
            android.text.TextWatcher watcher = (AfterTextChange) text -> emitter.onNext(text.toString());
            field.addTextChangedListener(watcher);
            emitter.setCancellable(() -> field.removeTextChangedListener(watcher));
        });
    }

    public ViewBinding(PresenterBase owner, Function selector) {
        this.owner = owner;
        this.selector = selector;
    }

    /** The widget the selector picks from the host view. */
    public final Object widget() {
        return selector.apply(owner.host.hostView());
    }

    /** The android View of the widget, prepared once for each new view the selector picks. */
    public final View view() {
        Object widget = widget();
        View view;
        if (widget instanceof View) {
            view = (View) widget;
        } else if (widget instanceof widget.ViewWidget) {
            view = ((widget.ViewWidget) widget).view;
        } else {
            throw new IllegalStateException("The widget " + widget + " of " + getClass().getSimpleName() + " is not a view");
        }
        if (view != preparedView) {
            preparedView = view;
            prepare(view);
        }
        return view;
    }

    /** Sets up a view the binding uses for the first time; a new activity brings new views. */
    protected void prepare(View view) {
        // Plain bindings use the view as it is.
    }

    /** What a click of the widget reports on clicks: the binding itself. */
    protected Object clickValue() {
        return this;
    }

    /** Shown, or hidden without taking layout space. */
    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public void setClickable(boolean clickable) {
        view().setClickable(clickable);
    }

    /**
     * Shows the value in the widget: a Drawable as its image (an ImageView's image, otherwise its
     * background), anything else as its text; null clears it.
     */
    public void bind(Object value) {
        View target = view();
        if (value instanceof android.graphics.drawable.Drawable || (value == null && target instanceof android.widget.ImageView)) {
            android.graphics.drawable.Drawable image = (android.graphics.drawable.Drawable) value;
            if (target instanceof android.widget.ImageView) {
                ((android.widget.ImageView) target).setImageDrawable(image);
            } else {
                target.setBackground(image);
            }
        } else if (target instanceof android.widget.TextView) {
            ((android.widget.TextView) target).setText(value == null ? null : value.toString());
        } else {
            throw new IllegalStateException("The widget of " + getClass().getSimpleName() + " shows neither text nor images");
        }
    }

    /** Runs the handler (a Runnable or an Rx Action) on each click of the widget. */
    public void onClick(Object handler) {
        view().setOnClickListener(v -> {
            if (handler instanceof Runnable) {
                ((Runnable) handler).run();
            } else {
                try {
                    ((io.reactivex.rxjava3.functions.Action) handler).run();
                } catch (Throwable error) {
                    throw new IllegalStateException(error);
                }
            }
        });
    }
}
