package app.ui.binding;

import android.view.View;

import binding.ValueSink;

/**
 * What every binding of a widget has (binding.ViewBinding extends it): the widget's loading flag
 * (a button busy with its request: disabled and activated) and refreshing flag (a pull-to-refresh
 * list showing its spinner), each set through d(flag).
 */
public abstract class BaseBinding {

    public final ValueSink<Boolean> loading = new ValueSink<>(this::showLoading);
    public final ValueSink<Boolean> refreshing = new ValueSink<>(this::showRefreshing);

    /** The widget the binding shows its values in. */
    public abstract View view();

    protected void showLoading(Boolean busy) {
        boolean on = Boolean.TRUE.equals(busy);
        View widget = view();
        widget.setActivated(on);
        widget.setEnabled(!on);
    }

    protected void showRefreshing(Boolean refreshing) {
        // No refresh-layout widget is on the class path: the refreshing state is shown as the
        // widget's activated state.
        view().setActivated(Boolean.TRUE.equals(refreshing));
    }
}
