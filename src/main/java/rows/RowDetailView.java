package rows;

import android.view.View;
import android.widget.TextView;

import app.presentation.TextStyle;
import widget.ViewWidget;

/** The detail line under a settings row's title; hidden when there is no detail. */
public final class RowDetailView extends ViewWidget {
    public RowDetailView(View view) {
        super(view);
    }

    public void showDetail(String detail) {
        ((TextView) view).setText(detail);
        setVisible(detail != null && !detail.isEmpty());
    }

    public void applyStyle(TextStyle style) {
        ((TextView) view).setTextColor(ui.TextBinding.colorOf(style));
    }
}
